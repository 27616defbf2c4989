/* Stand-in for the measurement SDK's service connection under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 14-18 call it: no service is connected here (service stays null, tasks are not run). */
package measurement;

import base.ComponentBase;

public class RemoteServiceBridge {
    public MeasurementServiceClient service;
    private final ComponentBase utils = new ComponentBase();
    private final MeasurementLog log = new MeasurementLog();

    public ComponentBase getUtils() {
        return utils;
    }

    public MeasurementLog zzj() {
        return log;
    }

    public void runOnConnection(Runnable task) {
    }

    public AppInfo buildAppInfo(boolean forUpload) {
        return new AppInfo();
    }

    public void markActive() {
    }
}
