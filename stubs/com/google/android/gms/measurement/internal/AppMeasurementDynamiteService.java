/* Stand-in for the measurement SDK's AppMeasurementDynamiteService (play-services-measurement is not served here), as app.task.TaskRunnable kinds 14 and 18 read its host (a). */
package com.google.android.gms.measurement.internal;

import measurement.MeasurementHost;

public class AppMeasurementDynamiteService {
    public MeasurementHost a;
}
