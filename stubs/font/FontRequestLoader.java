/* Stand-in for emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (emoji2 not served here) under its shrunk name, as app.tasks.TaskDispatcher kind 27 calls it and app.remote.tasks.DispatchTask kind 24 sets its executor under its lock. No font provider is served, so a load fails. */
package font;

import android.content.Context;

import java.util.concurrent.Executor;

import androidx.core.provider.FontsContractCompat;

import emoji.EmojiMetadataRepo;

public class FontRequestLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final Object config;
    public Callback callback;
    public Executor executor;

    public FontRequestLoader(Context context, Object config) {
        this.context = context;
        this.config = config;
    }

    /** The font provider's answer for the emoji font; none is served here. */
    public FontsContractCompat.FontInfo fetchFontResult() {
        throw new IllegalStateException("fetchFonts failed (no font provider)");
    }

    @Override
    public void load(LoaderCallback loaderCallback) {
        loaderCallback.onLoadFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
    }

    public void cleanup() {
        synchronized (lock) {
            callback = null;
        }
    }

    public abstract static class Callback {
        public abstract void onLoaded(EmojiMetadataRepo metadata);

        public abstract void onFailed(Throwable error);
    }
}
