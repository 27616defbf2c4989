/* Stand-in for the measurement SDK's stored event under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 13 builds one. */
package measurement;

import android.os.Bundle;

public class StoredEvent {
    public final String origin;
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long previousTimestamp;
    public final Bundle params;

    public StoredEvent(MeasurementHost host, String origin, String appId, String name, long timestamp, long previousTimestamp, Bundle params) {
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.params = params;
    }
}
