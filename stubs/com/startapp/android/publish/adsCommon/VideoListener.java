/** Stand-in for the ad SDK's rewarded video listener. */
package com.startapp.android.publish.adsCommon;

public interface VideoListener {

    void onVideoCompleted();
}
