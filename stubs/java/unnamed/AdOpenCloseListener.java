// Stand-in for an obfuscated Google Mobile Ads SDK piece: listener for ad show, dismiss and reward events.
package unnamed;

public interface AdOpenCloseListener {
    void onAdShown();

    void onAdDismissed();

    void onLeftApplication();

    void onRewardedVideoStarted();

    void onRewardedVideoCompleted();

    void onRewardGranted(RewardInfo rewardInfo, String str, String str2);
}
