/* Stand-in for the measurement SDK's upload batch filter under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 12 and 16 pass it. */
package measurement;

public class UploadBatchFilter {
}
