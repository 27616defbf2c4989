/* Stand-in for the measurement SDK's upload-batch message under its shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kind 12 restamps its bundles: v() a new builder, m() the bundle count, o(i) one bundle, p() sets one, c() the bytes. */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class p1_2 {
    private final List<r1_2> bundles = new ArrayList<>();

    public static o1_2 v() {
        return new o1_2(new p1_2());
    }

    public int m() {
        return bundles.size();
    }

    public r1_2 o(int index) {
        return bundles.get(index);
    }

    public static void p(p1_2 batch, int index, r1_2 bundle) {
        batch.bundles.set(index, bundle);
    }

    public byte[] c() {
        return new byte[0];
    }
}
