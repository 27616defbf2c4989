/* Stand-in for the WhisperLink SDK's client-pool settings (the WhisperLink SDK is not served here), as app.task.TaskRunnable kinds 7 and 8 build a pool with it. */
package config;

public class ClientPoolConfig {
    public final int size;

    public ClientPoolConfig(int size) {
        this.size = size;
    }
}
