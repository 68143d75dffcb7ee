/** Stand-in for the ad SDK's rewarded video (short name; RewardedVideoAd is the same object). No network. */
package unnamed;

import com.google.android.gms.internal.ads.zzmb;

/**
 * A load succeeds at once unless zzmb.loadsFail is set. Its result is told to the listener
 * as soon as both the load and the listener are there, so either call may come first.
 * show() plays a loaded video out on the listener: opened, started, completed, rewarded, closed.
 */
public class wg {

    private wh listener;
    private boolean loaded;
    private boolean resultPending;

    public void loadAd(String adUnitId, pi request) {
        loaded = !zzmb.loadsFail;
        resultPending = true;
        deliverResult();
    }

    public void setRewardedVideoAdListener(wh listener) {
        this.listener = listener;
        deliverResult();
    }

    public void show() {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        listener.b();
        listener.c();
        listener.f();
        listener.a(new RewardItem());
        listener.d();
    }

    private void deliverResult() {
        if (!resultPending || listener == null) {
            return;
        }
        resultPending = false;
        if (loaded) {
            listener.a();
        } else {
            listener.e();
        }
    }
}
