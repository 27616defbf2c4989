/* Stand-in for a Material Components date-picker piece under its shrunk name (not served here), as app.listeners.DialogClickHandler kind 8 calls it. */
package com.google.android.material.datepicker;

public class m_2 {
    public void f0() {}
}
