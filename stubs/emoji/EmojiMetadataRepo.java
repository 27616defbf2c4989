/* Stand-in for emoji2 MetadataRepo (emoji2 not served here) under its shrunk name, as app.tasks.TaskDispatcher kind 27 builds it. */
package emoji;

import android.graphics.Typeface;

public class EmojiMetadataRepo {
    public final Typeface typeface;
    public final Object metadata;

    public EmojiMetadataRepo(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
