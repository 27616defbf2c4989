/* Stand-in for a Material Components time picker class under its shrunk name (not served here), as app.tasks.TaskDispatcher kind 24 calls it. */
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {}
}
