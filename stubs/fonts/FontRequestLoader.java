/* Stand-in for emoji2's FontRequestMetadataLoader under a shrunk name (emoji2 is not served here), as app.remote.tasks.DispatchTask kind 24 sets its executor under its lock. No font provider is served, so a load fails. */
package fonts;

import java.util.concurrent.Executor;

public class FontRequestLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    @Override
    public void load(LoaderCallback callback) {
        callback.onLoadFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
    }
}
