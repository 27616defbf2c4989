/* Stand-in for the WhisperLink SDK's discovery filter under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kind 9 reads it. */
package filters;

public class SearchFilter {
    public Boolean sameAccount;
}
