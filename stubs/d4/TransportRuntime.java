/* Stand-in for datatransport's TransportRuntime under its shrunk package (not served here), as app.dispatch.DispatchTask's last branch asks its uploader (d) to upload (a). Nothing is sent. */
package d4;

public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();

    public final Uploader d = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    /** The uploader: nothing is uploaded here. */
    public static class Uploader {
        public void a(TransportContext context, int attempt) {
        }
    }
}
