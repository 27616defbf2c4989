/* Stand-in for the WhisperLink SDK's callback client under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kind 8 takes one from a pool. */
package callback;

public class CallbackClient {
}
