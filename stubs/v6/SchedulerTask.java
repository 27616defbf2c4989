/* Stand-in for datatransport's upload scheduler task under its shrunk name (not served here), as app.dispatch.DispatchTask's last branch reads its transport context. */
package v6;

public class SchedulerTask {
    public Transport transport;

    /** The transport whose context is uploaded. */
    public static class Transport {
        public Object transportContext;
    }
}
