/** Stand-in for the ad SDK's rewarded video: no network. */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * A load succeeds at once unless loadsFail is set. Its result is told to the listener
 * as soon as both the load and the listener are there, so either call may come first.
 * show() plays a loaded video out on the listener: opened, started, completed, rewarded, closed.
 */
public class RewardedVideoAd {

    /** Test switch: when true, every rewarded video load fails. Off by default. */
    public static boolean loadsFail;

    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean resultPending;

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = !loadsFail;
        resultPending = true;
        deliverResult();
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
        deliverResult();
    }

    public void show() {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        listener.onAdOpened();
        listener.onVideoStarted();
        listener.onVideoCompleted();
        listener.onRewarded(new RewardItem());
        listener.onAdClosed();
    }

    private void deliverResult() {
        if (!resultPending || listener == null) {
            return;
        }
        resultPending = false;
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailed();
        }
    }
}
