/* Stand-in for the measurement SDK's protobuf parse exception under its shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 12 catches it. */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class A2_2 extends IOException {
    public A2_2(String message) {
        super(message);
    }
}
