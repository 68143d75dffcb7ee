package com.selviren.amazon.gift.couponscode.generator;

import android.app.Activity;

import com.google.android.gms.internal.ads.zzmb;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Constants;

import static com.selviren.amazon.gift.couponscode.generator.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class VideoOffersTest {

    @After
    public void loadsWork() {
        zzmb.loadsFail = false;
    }

    /** Opens the video screen from its dashboard tile and plays its video. */
    private Activity watch(int tile) throws Exception {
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
        zzmb.loadsFail = true;
        watch(R.id.iv_watch_video_offer);
        assertNull(dialog().findViewById(R.id.tv_earn_point));
        assertNotNull(dialog().findViewById(R.id.tv_okay));
        assertEquals("", pref(Constants.COIN_BALANCE_KEY));
        assertEquals("", pref(Constants.PREF_KEY_WATCH_VIDEO));
    }
}
