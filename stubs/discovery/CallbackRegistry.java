/* Stand-in for the WhisperLink SDK's callback registry (the WhisperLink SDK is not served here), as app.task.TaskRunnable kinds 7 and 8 drop a dead callback from it. */
package discovery;

import callback.CallbackInfo;
import java.util.HashSet;
import java.util.Set;

public class CallbackRegistry {
    private final Set<CallbackInfo> callbacks = new HashSet<>();

    public synchronized void dropCallback(CallbackInfo info) {
        callbacks.remove(info);
    }
}
