/* Stand-in for androidx.appcompat's MenuBuilder role in CascadingMenuPopup (package-private there) under a shrunk name, as app.billing.CompositeCallback's hover scheduling uses it. */
package n;

public class Target {}
