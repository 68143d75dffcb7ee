/** Stand-in for the ad SDK's entry point: starts nothing, hands out offline rewarded videos. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** Starts the SDK: nothing to start. */
    public static void initialize(Context context, String appId) {
    }

    /** Gives a new rewarded video each call. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
