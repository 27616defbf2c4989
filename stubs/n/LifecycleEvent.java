/* Stand-in for the hovered menu item in androidx.appcompat's CascadingMenuPopup (package-private there) under a shrunk name, as app.billing.CompositeCallback's hover scheduling passes it. */
package n;

public class LifecycleEvent {}
