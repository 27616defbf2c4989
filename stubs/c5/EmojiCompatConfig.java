/* Stand-in for Crashlytics' current-time provider (not served here) under a shrunk name, as app.billing.CompositeCallback.parseSettings passes it. */
package c5;

public class EmojiCompatConfig {
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
