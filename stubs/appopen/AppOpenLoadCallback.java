/* Stand-in for play-services-ads' AppOpenAdLoadCallback under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable's default kind passes it. */
package appopen;

public abstract class AppOpenLoadCallback {
}
