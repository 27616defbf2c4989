/* Stand-in for the measurement SDK's event-bundle builder under its shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 12 uses it. */
package com.google.android.gms.internal.measurement;

public class q1_2 extends r2_2 {
    public q1_2(r1_2 message) {
        super(message);
    }
}
