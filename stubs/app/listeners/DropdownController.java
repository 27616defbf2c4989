/* Stand-in for Material Components' text field end-icon delegate (not served here) under its shrunk name, as app.tasks.TaskDispatcher kind 6 and app.listeners.DialogClickHandler kind 0 call it. */
package app.listeners;

import android.widget.EditText;

public class DropdownController {
    public EditText editText;
    public boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void refreshState() {}
}
