/* Stand-in for Firebase measurement's deep link handler (not served here) under a shrunk name, as app.billing.CompositeCallback calls it. */
package p5;

public class DeepLinkHandler {
    public Object host;

    public void handleDeepLink(String deepLink, double timestamp) {}
}
