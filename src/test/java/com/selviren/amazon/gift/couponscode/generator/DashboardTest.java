/*
 * Checks the dashboard and nearby screens in Robolectric using the Screens helpers, which seed
 * preferences, start activities, click views and read back texts, dialogs, toasts, started intents
 * and alarms. Most reward tests pay once, check that a second try is refused, then move the stored
 * time back and expect a second payment. The static RewardedVideoAd.loadsFail flag switches ad
 * loading between success and failure.
 */
package com.selviren.amazon.gift.couponscode.generator;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.*;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver.Invovay_Rewardable_Alarmreciver3xPoints;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver.Invovay_Rewardable_DailyRewards;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Constants;

import static com.selviren.amazon.gift.couponscode.generator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Runs after every test because one test sets the static flag, and static state outlives a
     * single test in the same run.
     */
    @After
    public void loadsWork() {
        RewardedVideoAd.loadsFail = false;
    }

    /**
     * Tests using this start with REFERRAL_CODE_SHOWN set to "1", unlike the two referral tests,
     * which start without it.
     */
    private Activity dashboard() {
        pref(Constants.REFERRAL_CODE_SHOWN, "1");
        return start(Invovay_Rewardable_MainActivity.class);
    }

    /**
     * True only for an explicit ENABLED setting. The manifest default reads as a different
     * constant, so this shows the code switched the receiver on.
     */
    private static boolean enabled(Class<?> receiver) {
        return app().getPackageManager().getComponentEnabledSetting(new ComponentName(app(), receiver))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    @Test
    public void everyScreenShowsTheOneBalance() {
        pref(Constants.COINS, "120");
        // One intent carries both a card price and a video type, so the loop can start each of the
        // six screens with the same extras.
        Intent card = new Intent().putExtra(Constants.coinsExtraKey, "2500").putExtra("VIDEO", "WATCH_VIDEO");
        for (Class<? extends Activity> screen : new Class[]{Invovay_Rewardable_MainActivity.class,
                Invovay_Rewardable_Reddem_Gift_Card_Activity.class, Invovay_Rewardable_Watch_video_details.class,
                Invovay_Rewardable_GetCodeFormat.class, Invovay_Rewardable_CompleteGenerateCode.class,
                Invovay_Rewardable_WheelActivity.class}) {
            // Seeding 120 coins and expecting "120\nCoins" on each tv_coin shows that all six
            // screens read the same COINS key.
            assertEquals(screen.getSimpleName(), "120\nCoins",
                    text(start(screen, new Intent(card).setClass(app(), screen)), R.id.tv_coin));
        }
    }

    @Test
    public void referralCodeRefusesEmptyAndWrongCodesThenPaysOnce() {
        Activity main = start(Invovay_Rewardable_MainActivity.class);
        Dialog referral = dialog();
        EditText code = (EditText) referral.findViewById(R.id.et_referral_code);
        // A blank code and a wrong code must each give the same toast and leave COINS empty.
        for (String entered : new String[]{" ", "45AMAZ5B4"}) {
            code.setText(entered);
            click(referral, R.id.tv_enter);
            assertEquals("Please Enter Correct Code", ShadowToast.getTextOfLatestToast());
            assertEquals("", pref(Constants.COINS));
        }
        // The correct code is the invitation_code string resource, and entering it pays
        // REFERRAL_POINTS, 300.
        code.setText(main.getString(R.string.invitation_code));
        click(referral, R.id.tv_enter);
        assertEquals("300\nCoins", text(main, R.id.tv_coin));
        Dialog earned = dialog();
        assertEquals("You have earn +300 point", text(earned, R.id.tv_earn_point));
        assertFalse(referral.isShowing());

        // The dashboard starts again, yet the latest dialog is still the earned-points one, so the
        // referral prompt is not shown twice.
        start(Invovay_Rewardable_MainActivity.class);
        assertSame(earned, dialog());
    }

    @Test
    public void skippedReferralIsNotAskedAgain() {
        start(Invovay_Rewardable_MainActivity.class);
        Dialog referral = dialog();
        click(referral, R.id.tv_skip);
        assertFalse(referral.isShowing());
        start(Invovay_Rewardable_MainActivity.class);
        assertSame(referral, dialog());
    }

    @Test
    public void dailyRewardPaysOncePerDay() {
        Activity main = dashboard();
        click(main, R.id.iv_daily_rewards);
        assertEquals("50\nCoins", text(main, R.id.tv_coin));
        Dialog reward = dialog();
        assertEquals("Daily Rewards\n\nCongratulation", text(reward, R.id.tv_title_dialog));
        click(reward, R.id.tv_okay);
        assertEquals("1", pref(Constants.DAILY_REWARD_CLAIMED));
        // The claim must schedule an alarm for the daily receiver and switch that receiver on.
        assertEquals(Invovay_Rewardable_DailyRewards.class.getName(), alarmTarget());
        assertTrue(enabled(Invovay_Rewardable_DailyRewards.class));

        click(main, R.id.iv_daily_rewards);
        // A second tap while the claim is recent shows Time Left and leaves the balance at 50.
        assertEquals("Time Left", text(dialog(), R.id.tv_title_dialog));
        assertEquals("50", pref(Constants.COINS));

        // Moving the stored claim time 25 hours back makes the reward due again, so the third tap
        // brings the balance to 100.
        pref(Constants.DAILY_REWARD_TIME, hoursAgo(25));
        click(main, R.id.iv_daily_rewards);
        assertEquals("100", pref(Constants.COINS));
    }

    @Test
    public void threeXPointsVideoPaysOncePerHour() {
        Activity main = dashboard();
        click(main, R.id.iv_3xpoints_offer);
        // The payout is VIDEO_REWARD_POINTS: 3 × 10 = 30.
        click(dialog(), R.id.tv_okay);
        assertEquals("30\nCoins", text(main, R.id.tv_coin));
        Dialog reward = dialog();
        assertEquals("You Have Earn +30 Point", text(reward, R.id.tv_earn_point));
        click(reward, R.id.tv_okay);
        assertEquals("1", pref(Constants.VIDEO_REWARD_CLAIMED));
        assertEquals(Invovay_Rewardable_Alarmreciver3xPoints.class.getName(), alarmTarget());
        assertTrue(enabled(Invovay_Rewardable_Alarmreciver3xPoints.class));

        click(main, R.id.iv_3xpoints_offer);
        assertEquals("Time Left", text(dialog(), R.id.tv_title_dialog));

        // With the start time moved 24.5 hours back, the video pays again and the balance goes
        // from 30 to 60.
        pref(Constants.VIDEO_REWARD_TIME, hoursAgo(24.5));
        click(main, R.id.iv_3xpoints_offer);
        click(dialog(), R.id.tv_okay);
        assertEquals("60", pref(Constants.COINS));
    }

    @Test
    public void failedVideoShowsTheFailureDialogAndPaysNothing() {
        RewardedVideoAd.loadsFail = true;
        Activity main = dashboard();
        click(main, R.id.iv_3xpoints_offer);
        click(dialog(), R.id.tv_okay);
        // The latest dialog has an okay button but no earned-points text, which tells the failure
        // dialog apart from the reward dialog.
        assertNull(dialog().findViewById(R.id.tv_earn_point));
        assertNotNull(dialog().findViewById(R.id.tv_okay));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("", pref(Constants.COINS));
        assertEquals("", pref(Constants.VIDEO_REWARD_CLAIMED));
    }

    @Test
    public void rateUsOpensTheRateLink() {
        click(dashboard(), R.id.iv_rateus);
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://rate.example/app", rate.getDataString());
    }

    @Test
    public void inviteFriendsSharesTheCodeThroughAChooser() throws Exception {
        click(dashboard(), R.id.iv_invitefriends);
        Activity invite = follow(next());
        click(invite, R.id.tv_invite_friends);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and its text must contain the
        // invitation code.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(invite.getString(R.string.invitation_code)));
    }

    @Test
    public void withoutNetworkNoTileOpensAnything() {
        Activity main = dashboard();
        // With no active network, AppUtils.isNetworkAvailable returns false, since it treats a
        // null network as offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Dialog before = dialog();
        for (int tile : new int[]{R.id.iv_rateus, R.id.iv_daily_rewards, R.id.iv_hot_offer, R.id.iv_supper_offer,
                R.id.iv_3xpoints_offer, R.id.iv_brilliant_offer, R.id.iv_cool_offer, R.id.iv_lucky_spin,
                R.id.iv_invitefriends, R.id.iv_watch_video_offer, R.id.iv_diamond_offer, R.id.tv_redeem_giftcard}) {
            // Reset for each tile, so the assertion sees only the toast that tile raised.
            ShadowToast.reset();
            click(main, tile);
            assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        }
        // After all twelve taps, no activity has started, no new dialog has opened and no coins
        // have been paid.
        assertNull(next());
        assertSame(before, dialog());
        assertEquals("", pref(Constants.COINS));
    }
}
