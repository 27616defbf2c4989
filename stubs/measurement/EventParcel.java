/* Stand-in for the measurement SDK's event parcel under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 14, 17 and 19 pass it. */
package measurement;

import android.os.Bundle;

public class EventParcel {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
