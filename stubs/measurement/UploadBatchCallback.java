/* Stand-in for the measurement SDK's upload batch callback under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 12 answers it. */
package measurement;

import android.os.RemoteException;

public interface UploadBatchCallback {
    void onBatches(UploadBatchList batches) throws RemoteException;
}
