/* Stand-in for the measurement SDK's upload batch list parcel under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 12 builds it. */
package measurement;

import java.util.List;

public class UploadBatchList {
    public final List<?> batches;

    public UploadBatchList(List<?> batches) {
        this.batches = batches;
    }
}
