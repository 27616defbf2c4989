/* Stand-in for the measurement service's client interface under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 16 and 17 call it. */
package measurement;

import android.os.RemoteException;

public interface MeasurementServiceClient {
    void requestUploadBatches(AppInfo appInfo, UploadBatchFilter filter, UploadBatchReceiver receiver) throws RemoteException;

    byte[] bundleEvent(String appId, EventParcel event) throws RemoteException;
}
