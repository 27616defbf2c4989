/* Stand-in for play-services' GoogleApiAvailabilityLight under a shrunk name (play-services-base is not served here), as app.task.TaskRunnable kind 14 checks for Google Play services: they are not installed here (1 = SERVICE_MISSING). */
package availability;

import android.content.Context;

public class ServicesAvailability {
    public static final ServicesAvailability instance = new ServicesAvailability();

    public int check(Context context, int minVersion) {
        return 1;
    }
}
