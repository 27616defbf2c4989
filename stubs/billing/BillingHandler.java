/* Stand-in for appcompat's CascadingMenuPopup hover callback under a shrunk name (appcompat internals, not public), as app.task.TaskRunnable kind 11 reads its popup (delegate). */
package billing;

public class BillingHandler {
    public Object delegate;
}
