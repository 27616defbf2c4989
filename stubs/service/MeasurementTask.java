/* Stand-in for a measurement SDK service call under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 15 and 18 queue it on the service connection. Nothing is sent. */
package service;

import com.google.android.gms.internal.measurement.W_2;
import java.util.concurrent.atomic.AtomicReference;
import measurement.AppInfo;
import measurement.RemoteServiceBridge;

public class MeasurementTask implements Runnable {
    public final RemoteServiceBridge bridge;

    public MeasurementTask(RemoteServiceBridge bridge, AtomicReference<?> result, String first, String second, AppInfo appInfo) {
        this.bridge = bridge;
    }

    public MeasurementTask(RemoteServiceBridge bridge, String first, String second, AppInfo appInfo, W_2 receiver) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
    }
}
