/* Stand-in for play-services-ads' preload registry under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable kind 1 reads it. */
package adsclient;

import java.util.HashSet;
import java.util.Set;

public class PreloadRegistry {
    public final Object lock = new Object();
    public final Set<String> entries = new HashSet<>();

    public void ensureLoaded() {
    }
}
