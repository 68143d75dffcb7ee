/*
 * Tests the video screens opened from three dashboard tiles. Watching a video pays 10 points
 * through the rewarded ad, and the first video of each type sets that type's flag.
 * RewardedVideoAd.loadsFail is a static switch on the ad class that the failure test turns on. The
 * @After hook turns it off again so the next test's loads succeed.
 */
package com.selviren.amazon.gift.couponscode.generator;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_MainActivity;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_Watch_video_details;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.Constants;

import static com.selviren.amazon.gift.couponscode.generator.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class VideoOffersTest {

    @After
    public void loadsWork() {
        RewardedVideoAd.loadsFail = false;
    }

    /** Opens the video screen from its dashboard tile and plays its video. */
    private Activity watch(int tile) throws Exception {
        // Opens the dashboard, taps the tile, follows the intent it starts, taps watch, checks the
        // +10 prompt and confirms it with okay.
        pref(Constants.REFERRAL_CODE_SHOWN, "1");
        click(start(Invovay_Rewardable_MainActivity.class), tile);
        Activity video = follow(next());
        click(video, R.id.tv_watch_video_screen);
        assertEquals("Watch video completed and earn +10 point", text(dialog(), R.id.tv_earn_point));
        click(dialog(), R.id.tv_okay);
        return video;
    }

    @Test
    public void firstVideoOfEachTypePaysThroughTheRewardedAdThenStartAppPaysAgain() throws Exception {
        Activity video = watch(R.id.iv_watch_video_offer);
        // The first video brings the balance to 10 and sets only its own flag. A replay on the
        // same screen adds 10 more (20), and the brilliant and cool videos add 10 each, for 40.
        assertEquals("10", pref(Constants.COIN_BALANCE_KEY));
        assertEquals("10", text(video, R.id.tv_coin));
        assertEquals("You have earn +10 point", text(dialog(), R.id.tv_earn_point));
        assertEquals("1", pref(Constants.PREF_KEY_WATCH_VIDEO));
        assertEquals("", pref(Constants.PREF_KEY_BRILLIANT_VIDEO));

        click(video, R.id.tv_watch_video_screen);
        click(dialog(), R.id.tv_okay);
        assertEquals("20", pref(Constants.COIN_BALANCE_KEY));

        watch(R.id.iv_brilliant_offer);
        assertEquals("1", pref(Constants.PREF_KEY_BRILLIANT_VIDEO));
        watch(R.id.iv_cool_offer);
        assertEquals("1", pref(Constants.PREF_KEY_COOL_VIDEO));
        assertEquals("40", pref(Constants.COIN_BALANCE_KEY));
    }

    @Test
    public void failedVideoShowsTheFailureDialogAndSetsNoFlag() throws Exception {
        // With loads failing, the latest dialog has an okay button but no earned-points text. The
        // latest alert dialog is not showing, and neither the balance nor the flag is written.
        RewardedVideoAd.loadsFail = true;
        watch(R.id.iv_watch_video_offer);
        assertNull(dialog().findViewById(R.id.tv_earn_point));
        assertNotNull(dialog().findViewById(R.id.tv_okay));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("", pref(Constants.COIN_BALANCE_KEY));
        assertEquals("", pref(Constants.PREF_KEY_WATCH_VIDEO));
    }

    @Test
    public void bannerRunsAgainWhenTheScreenComesBack() {
        Intent intent = new Intent(app(), Invovay_Rewardable_Watch_video_details.class).putExtra("VIDEO", "WATCH_VIDEO");
        ActivityController<Invovay_Rewardable_Watch_video_details> screen =
                Robolectric.buildActivity(Invovay_Rewardable_Watch_video_details.class, intent).setup();
        // After a pause and a resume, the AdView in the banner container must not be left paused.
        screen.pause().resume();
        ViewGroup banner = screen.get().findViewById(R.id.adMobView);
        assertFalse(((AdView) banner.getChildAt(0)).paused);
    }
}
