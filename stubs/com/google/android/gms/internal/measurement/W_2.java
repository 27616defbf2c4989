/* Stand-in for the measurement SDK's bytes receiver under its shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 14, 17 and 18 pass it. */
package com.google.android.gms.internal.measurement;

public class W_2 {
}
