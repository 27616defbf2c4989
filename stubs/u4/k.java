/* Stand-in for the Google Mobile Ads internal registry (zzu) under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package u4;

public final class k {
    public static final k D = new k();
    public final Reporter h = new Reporter();

    private k() {
    }

    /** The SDK's exception reporter; nothing is reported here. */
    public static final class Reporter {
        public void zzw(Throwable th, String where) {
        }
    }
}
