/* Stand-in for the measurement SDK's event helper under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 19 builds an event with it. */
package measurement;

import android.os.Bundle;

public class EventUtils {
    public EventParcel createEvent(String name, Bundle params, String origin, long timestamp, boolean checkParams) {
        return new EventParcel(name, params, origin, timestamp);
    }
}
