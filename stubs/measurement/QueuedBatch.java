/* Stand-in for the measurement SDK's queued upload batch under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 12 reads it. */
package measurement;

import com.google.android.gms.internal.measurement.p1_2;
import java.util.HashMap;
import java.util.Map;

public class QueuedBatch {
    public String url;
    public long rowId;
    public int retryCount;
    public long lastUploadMillis;
    public long creationTimestamp;
    public Map<String, String> headers = new HashMap<>();
    public p1_2 payload = new p1_2();
    public UploadType uploadType = new UploadType(0);

    /** The upload type with its code. */
    public static class UploadType {
        public final int code;

        public UploadType(int code) {
            this.code = code;
        }
    }
}
