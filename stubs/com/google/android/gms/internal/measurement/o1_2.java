/* Stand-in for the measurement SDK's upload-batch builder under its shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 12 uses it. */
package com.google.android.gms.internal.measurement;

public class o1_2 extends r2_2 {
    public o1_2(p1_2 message) {
        super(message);
    }
}
