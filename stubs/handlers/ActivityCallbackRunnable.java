/* Stand-in for androidx.core ActivityRecreator's posted runnables (package-private there) under their shrunk name, as app.tasks.TaskDispatcher kind 1 posts it: kind 5 unregisters the relaunch hook. */
package handlers;

import android.app.Application;

public final class ActivityCallbackRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Object arg;

    public ActivityCallbackRunnable(int kind, Object target, Object arg, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((Application) target).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) arg);
        }
    }
}
