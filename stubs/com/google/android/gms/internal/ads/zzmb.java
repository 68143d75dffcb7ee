/** Stand-in for the ad SDK's entry point: starts nothing, hands out offline rewarded videos. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import unnamed.RewardedVideoAd;

public class zzmb {

    /** Test switch: when true, every rewarded video load fails. Off by default. */
    public static boolean loadsFail;

    private static final zzmb INSTANCE = new zzmb();

    public static zzmb zziv() {
        return INSTANCE;
    }

    /** Starts the SDK: nothing to start. */
    public void zza(Context context, String appId, Object settings) {
    }

    /** Gives a new rewarded video each call, usable as both wg and RewardedVideoAd. */
    public RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
