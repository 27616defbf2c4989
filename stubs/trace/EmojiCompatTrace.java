/* Stand-in for emoji2's trace section name (emoji2 not served here), as app.tasks.TaskDispatcher kind 27 reads it. */
package trace;

public final class EmojiCompatTrace {
    public static final String sectionId = "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface";

    private EmojiCompatTrace() {}
}
