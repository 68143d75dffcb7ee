/** Stand-in for the ad SDK's interstitial and rewarded video ad: no network, shows nothing. */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Loads answer at once with the ad received. showAd() after a
 * REWARDED_VIDEO load tells the video listener the video completed. The context is not used,
 * so this may be built in a field initializer before the activity is created.
 */
public class StartAppAd extends Ad {

    public enum AdMode {
        REWARDED_VIDEO
    }

    private AdMode loadedMode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        loadedMode = mode;
        listener.onReceiveAd(this);
    }

    /** Plays a loaded rewarded video to its end. */
    public void showAd() {
        if (loadedMode != AdMode.REWARDED_VIDEO || videoListener == null) {
            return;
        }
        loadedMode = null;
        videoListener.onVideoCompleted();
    }

    /** Shows an interstitial: displayed, then hidden at once. */
    public void showAd(AdDisplayListener listener) {
        if (listener == null) {
            return;
        }
        listener.adDisplayed(this);
        listener.adHidden(this);
    }
}
