/* Stand-in for the measurement SDK's component accessors under a merged shrunk name (play-services-measurement is not served here) (not bouncycastle), as app.task.TaskRunnable kinds 12, 14, 15 and 18 call them: p() the service bridge of a host, r() checks the engine is set up. */
package org.bouncycastle.jcajce.provider.digest;

import measurement.MeasurementEngine;
import measurement.MeasurementHost;
import measurement.RemoteServiceBridge;

public final class a_2 {
    private a_2() {
    }

    public static RemoteServiceBridge p(MeasurementHost host) {
        return host.bridge;
    }

    public static void r(MeasurementEngine engine) {
        if (engine == null) throw new IllegalStateException("Component not created");
    }
}
