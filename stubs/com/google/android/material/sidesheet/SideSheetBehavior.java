/* Stand-in for Material Components SideSheetBehavior (not in material 1.4.0, served here) under its shrunk names, as app.tasks.TaskDispatcher kind 5 calls it. */
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    /** The drag helper, null until the sheet is laid out. */
    public DragHelper i;
    /** The sheet state; 2 is settling. */
    public int h;

    /** Sets the sheet state. */
    public void r(int state) {
        h = state;
    }

    public static class DragHelper {
        /** Whether a settle is still running (ViewDragHelper.continueSettling). */
        public boolean f() {
            return false;
        }
    }
}
