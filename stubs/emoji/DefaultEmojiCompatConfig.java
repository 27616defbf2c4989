/* Stand-in for emoji2's DefaultEmojiCompatConfig, as app.remote.tasks.DispatchTask kind 24 calls it: no font provider is installed here, so there is no config. */
package emoji;

import android.content.Context;

public final class DefaultEmojiCompatConfig {
    private DefaultEmojiCompatConfig() {
    }

    public static FontConfig loadFontConfig(Context context) {
        return null;
    }

    /** A font-request config: its metadata loader. */
    public static class FontConfig {
        public Object loader;
    }
}
