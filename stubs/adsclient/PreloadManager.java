/* Stand-in for play-services-ads' preload manager under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable kind 1 reads it. */
package adsclient;

import android.content.Context;

public class PreloadManager {
    public PreloadRegistry registry = new PreloadRegistry();
    public Context context;

    public boolean isDisabled() {
        return true;
    }
}
