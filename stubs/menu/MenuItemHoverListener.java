/* Stand-in for androidx.appcompat's menu item hover listener, as app.billing.CompositeCallback implements it (cascading menu submenu scheduling). */
package menu;

import n.LifecycleEvent;
import n.Target;

public interface MenuItemHoverListener {
    void scheduleRemoval(Target target, LifecycleEvent event);

    void removeCallbacks(Target target, LifecycleEvent event);
}
