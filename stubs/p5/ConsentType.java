/* Stand-in for Firebase measurement's consent types (not served here) under a shrunk name, as app.billing.CompositeCallback keys its consent map by them. */
package p5;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
