/* Stand-in for the measurement SDK's upload batch parcel under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 12 builds it. */
package measurement;

import android.os.Bundle;

public class UploadBatch {
    public final long rowId;
    public byte[] data;
    public final String url;
    public final Bundle headers;
    public final int uploadType;
    public final long creationTimestamp;
    public String debugText;

    public UploadBatch(long rowId, byte[] data, String url, Bundle headers, int uploadType, long creationTimestamp, String debugText) {
        this.rowId = rowId;
        this.data = data;
        this.url = url;
        this.headers = headers;
        this.uploadType = uploadType;
        this.creationTimestamp = creationTimestamp;
        this.debugText = debugText;
    }
}
