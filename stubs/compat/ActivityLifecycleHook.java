/* Stand-in for androidx.core ActivityRecreator.LifecycleCheckCallbacks (package-private there) under its shrunk name, as app.tasks.TaskDispatcher kind 1 uses it: watches the activity being relaunched. */
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleHook implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    public boolean started;
    public boolean destroyed;

    public ActivityLifecycleHook(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle state) {}
    @Override public void onActivityStarted(Activity a) {
        if (a == activity) started = true;
    }
    @Override public void onActivityResumed(Activity a) {}
    /**
     * Empty in this stub, unlike androidx, where a pause after the destroy queues the stop of the
     * recreated activity's old instance.
     */
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}
    @Override public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity = null;
            destroyed = true;
        }
    }
}
