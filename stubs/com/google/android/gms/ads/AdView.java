/** Stand-in for the ad SDK's banner view: no network, shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty layout with no children, so it measures to nothing inside its container.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads a banner: there is nothing to fetch. */
    public void loadAd(AdRequest request) {
    }

    /** True from a pause until the next resume. */
    public boolean paused;

    /** Pauses the banner. */
    public void pause() {
        paused = true;
    }

    /** Resumes the banner. */
    public void resume() {
        paused = false;
    }

    /** Destroys the banner: nothing is held. */
    public void destroy() {
    }
}
