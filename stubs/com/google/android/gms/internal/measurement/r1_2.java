/* Stand-in for the measurement SDK's event-bundle message under its shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 12 and 13 use it: j() its builder, K1() sets its upload time, c() the bytes. */
package com.google.android.gms.internal.measurement;

public class r1_2 {
    public long uploadTimestamp;

    public r2_2 j() {
        return new q1_2(this);
    }

    public static void K1(r1_2 bundle, long timestamp) {
        bundle.uploadTimestamp = timestamp;
    }

    public byte[] c() {
        return new byte[0];
    }
}
