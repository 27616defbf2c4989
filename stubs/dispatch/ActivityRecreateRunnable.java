/* Stand-in for androidx.core ActivityRecreator's posted runnables (package-private there) under their shrunk name, as app.tasks.TaskDispatcher kind 1 posts it: kind 5 records the token of the activity being relaunched. */
package dispatch;

import compat.ActivityLifecycleHook;

public final class ActivityRecreateRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Object arg;

    public ActivityRecreateRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((ActivityLifecycleHook) target).currentlyRecreatingToken = arg;
        }
    }
}
