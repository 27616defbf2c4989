/* Stand-in for the WhisperLink SDK's client-pool settings under a shrunk (merged) name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kinds 7 and 8 build a pool with it. */
package config;

public class EmojiCompatConfig {
    public final int size;

    public EmojiCompatConfig(int size) {
        this.size = size;
    }
}
