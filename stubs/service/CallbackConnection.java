/* Stand-in for the WhisperLink SDK's callback connection under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kinds 7 and 8 read it. */
package service;

import core.ClientPool;

public class CallbackConnection {
    public boolean valid;
    public ClientPool pool;
}
