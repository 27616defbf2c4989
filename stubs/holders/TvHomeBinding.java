/* Stand-in for a merged holder under a shrunk name (WorkManager, not served here), as app.remote.tasks.DispatchTask's last branch reads its processor (primary). */
package holders;

public class TvHomeBinding {
    public Object primary;
}
