/* Stand-in for androidx.core ActivityRecreator (package-private in androidx.core, so not reachable here) under its shrunk name, as app.tasks.TaskDispatcher kind 1 calls it: the reflective pieces of the activity-thread relaunch, each null when the platform lacks it. */
package compat;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class ActivityRecreator {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** android.app.ActivityThread. */
    public static final Class<?> activityClass = find("android.app.ActivityThread");
    /** Activity.mMainThread. */
    public static final Field activityInstanceField = field(Activity.class, "mMainThread");
    /** Activity.mToken. */
    public static final Field tokenField = field(Activity.class, "mToken");
    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method activityField = method(activityClass, "performStopActivity", IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method altActivityField = method(activityClass, "performStopActivity", IBinder.class, boolean.class);
    /** ActivityThread.requestRelaunchActivity, used on API 26 and 27 only. */
    public static final Method recreateMethod = method(activityClass, "requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    private ActivityRecreator() {}

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... params) {
        if (owner == null) return null;
        try {
            Method m = owner.getDeclaredMethod(name, params);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
