/* Stand-in for a play-services-ads internal class (play-services-ads is not served here), as app.task.TaskRunnable kind 1 passes it. */
package com.google.android.gms.internal.ads;

public class zzbyz {
}
