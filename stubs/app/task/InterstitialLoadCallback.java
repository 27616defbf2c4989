/* Stand-in for play-services-ads' InterstitialAdLoadCallback under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable kind 0 passes it. */
package app.task;

public abstract class InterstitialLoadCallback {
}
