/* Stand-in for Material Components' password-toggle end-icon delegate (not served here) under its shrunk name, as app.listeners.DialogClickHandler kind 2 calls it. */
package app.listeners;

import android.widget.EditText;

public class UpdateContinuation {
    public EditText passwordText;

    public void refreshToggleState() {}
}
