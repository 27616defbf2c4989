/* Stand-in for the measurement SDK's upload batch receiver under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 16 builds it. */
package measurement;

import java.util.concurrent.atomic.AtomicReference;

public class UploadBatchReceiver {
    public final RemoteServiceBridge bridge;
    public final AtomicReference<?> result;

    public UploadBatchReceiver(RemoteServiceBridge bridge, AtomicReference<?> result) {
        this.bridge = bridge;
        this.result = result;
    }
}
