/* Stand-in for androidx.appcompat's menu item hover listener under a shrunk name, as app.billing.CompositeCallback implements it (cascading menu submenu scheduling). */
package p5;

import n.LifecycleEvent;
import n.Target;

public interface ValueListener {
    void scheduleRemoval(Target target, LifecycleEvent event);

    void removeCallbacks(Target target, LifecycleEvent event);
}
