/* Stand-in for play-services-ads' RewardedInterstitialAdLoadCallback under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable kind 5 passes it. */
package rewardedinterstitial;

public abstract class RewardedInterstitialLoadCallback {
}
