/* Stand-in for the Google Mobile Ads event reporter helper under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package b9;

public final class b_2 {
    private b_2() {
    }

    /** Reports an event with key/value pairs; nothing is reported here. */
    public static void w(Object reporter, String event, Object[] pairs) {
    }
}
