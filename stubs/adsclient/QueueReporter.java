/* Stand-in for play-services-ads' queue reporter under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable kind 2 calls it. Nothing is reported here. */
package adsclient;

import com.google.android.gms.internal.ads.zzdrx;
import java.util.ArrayDeque;

public class QueueReporter {
    public void report(zzdrx record, ArrayDeque<?> queue, String tag) {
    }
}
