/* Stand-in for Material Components' DropdownMenuEndIconDelegate (not served here) under its shrunk name, as app.tasks.TaskDispatcher kind 7, app.listeners.DialogClickHandler kind 1 and app.listeners.OverlayTouchHandler call it. */
package app.listeners;

import android.widget.AutoCompleteTextView;

public class AutoCompleteDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    /** The end icon's checked state. */
    public boolean iconChecked;
    /** Whether the popup was showing when last looked at (set by the touch listener and the posted task). */
    public boolean popupShowing;
    public boolean popupWasShowing;
    public long popupTimestamp;

    public AutoCompleteDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void setPopupShowing(boolean showing) {
        iconChecked = showing;
    }

    public void togglePopup() {
        if (autoCompleteTextView == null) return;
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}
