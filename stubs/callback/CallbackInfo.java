/* Stand-in for the WhisperLink SDK's callback description under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kinds 7 and 8 pass it. */
package callback;

public class CallbackInfo {
}
