/* Stand-in for a play-services-ads internal record (play-services-ads is not served here), as app.task.TaskRunnable kind 2 reports it. */
package com.google.android.gms.internal.ads;

public class zzdrx {
}
