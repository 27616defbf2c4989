/* Stand-in for play-services-ads' RewardedAdLoadCallback under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable kind 4 passes it. */
package rewarded;

public abstract class RewardedLoadCallback {
}
