/** Stand-in for the ad SDK's rewarded video listener. */
package com.google.android.gms.ads.reward;

/**
 * Callbacks as the stand-in uses them: onAdLoaded() or onAdFailed() after a load, then on show():
 * opened, started, completed, rewarded, closed. onAdFailedToLoad(int) is never called by the
 * stand-in.
 */
public interface RewardedVideoAdListener {

    void onAdLoaded();

    void onAdOpened();

    void onVideoStarted();

    void onAdClosed();

    void onRewarded(RewardItem rewardItem);

    void onAdFailed();

    void onAdFailedToLoad(int errorCode);

    void onVideoCompleted();
}
