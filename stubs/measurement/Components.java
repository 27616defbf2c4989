/* Stand-in for the measurement SDK's component accessors (play-services-measurement is not served here), as app.task.TaskRunnable kinds 12, 14, 15 and 18 call them: p() the service bridge of a host, r() checks the engine is set up. */
package measurement;

import measurement.MeasurementEngine;
import measurement.MeasurementHost;
import measurement.RemoteServiceBridge;

public final class Components {
    private Components() {
    }

    public static RemoteServiceBridge p(MeasurementHost host) {
        return host.bridge;
    }

    public static void r(MeasurementEngine engine) {
        if (engine == null) throw new IllegalStateException("Component not created");
    }
}
