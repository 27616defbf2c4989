/* Stand-in for the measurement SDK's protobuf message builder under its shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 12 uses it: b is the message being built, e() makes it writable, c() builds it. */
package com.google.android.gms.internal.measurement;

public class r2_2 {
    public Object b;

    public r2_2(Object message) {
        this.b = message;
    }

    public void e() {
    }

    public Object c() {
        return b;
    }
}
