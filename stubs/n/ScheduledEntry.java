/* Stand-in for androidx.appcompat CascadingMenuPopup.CascadingMenuInfo (private there) under a shrunk name, as app.billing.CompositeCallback reads it. */
package n;

public class ScheduledEntry {
    public Target target;
}
