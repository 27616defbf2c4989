/* Stand-in for play-services-ads' preload client under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable kind 1 calls it. Nothing is preloaded here. */
package adsclient;

import com.google.android.gms.internal.ads.zzbyz;
import wrapping.WrappedObject;

public class PreloadClient {
    public void zzf(WrappedObject context, zzbyz listener, Object extra) {
    }
}
