/* play-services-basement's Preconditions.checkNotNull under its shrunk name, as app.task.TaskRunnable kinds 16 and 19 call it. */
package com.google.android.gms.common.internal;

public final class F_2 {
    private F_2() {
    }

    public static <T> T h(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
