/*
 * Runs the main dashboard of a coin-reward app. It shows a StartApp splash, routes twelve views to
 * one click handler, and keeps the coin balance and several claim flags as strings read and
 * written through AppUtils. On first run a non-cancelable dialog asks for an invitation code: a
 * match adds the referral bonus, and either a match or a skip sets a flag so later launches skip
 * it. The daily-reward and 3x-points tiles credit coins, then store a claim flag and a "MM/dd/yyyy
 * HH:mm:ss" timestamp and start a repeating alarm aimed at a broadcast receiver. Later taps
 * compare that timestamp with now, and either reset the claim or show the time left. The other
 * tiles open further screens after a network check, and onResume redraws the stored balance.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Constant_Data.Invovay_Rewardable_textview;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver.Invovay_Rewardable_Alarmreciver3xPoints;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver.Invovay_Rewardable_DailyRewards;
import com.selviren.amazon.gift.couponscode.generator.R;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.Constants;
import unnamed.MessageUtils;

/**
 * Acts as its own OnClickListener, so every dashboard view goes through the single switch on view
 * id in onClick. The claim flags and times read in that switch are written by the dialogs further
 * down.
 */
public class Invovay_Rewardable_MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate. It is used wherever dialogs, preferences or the package
     * manager need a Context, including inside the anonymous listeners.
     */
    Context context;
    ImageView rateUsIcon, dailyRewardsIcon, hotOfferIcon, supperOfferIcon, threeXPointsOfferIcon, brilliantOfferIcon;
    ImageView coolOfferIcon, luckySpinIcon, inviteFriendsIcon, watchVideoOfferIcon, diamondOfferIcon;
    /**
     * Custom text view holding the balance. Every path that changes coins rewrites it as the
     * stored value followed by a second line reading Coins.
     */
    Invovay_Rewardable_textview coinsText;
    TextView redeemGiftCardText;
    /**
     * Fetched again on each OK press in the watch-video dialog, so it always refers to the most
     * recent ad request.
     */
    RewardedVideoAd rewardedVideoAd;
    /**
     * Reused by each tile that opens another screen; it only has to live until it is handed to
     * startActivity.
     */
    Intent launchIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window changes come before setContentView, because a window feature can only be
        // requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The splash is requested before the dashboard layout is set. It is given the app name,
        // the launcher icon and portrait orientation.
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                .setTheme(SplashConfig.Theme.OCEAN)
                .setAppName(getResources().getString(R.string.app_name))
                .setLogo(R.drawable.invovay_rewardable_ic_launcher)
                .setOrientation(SplashConfig.Orientation.PORTRAIT)

        );


        setContentView(R.layout.invovay_rewardable_dashboard);
        context = this;
        rateUsIcon = (ImageView) findViewById(R.id.iv_rateus);
        dailyRewardsIcon = (ImageView) findViewById(R.id.iv_daily_rewards);
        hotOfferIcon = (ImageView) findViewById(R.id.iv_hot_offer);
        supperOfferIcon = (ImageView) findViewById(R.id.iv_supper_offer);
        threeXPointsOfferIcon = (ImageView) findViewById(R.id.iv_3xpoints_offer);
        brilliantOfferIcon = (ImageView) findViewById(R.id.iv_brilliant_offer);
        coolOfferIcon = (ImageView) findViewById(R.id.iv_cool_offer);
        luckySpinIcon = (ImageView) findViewById(R.id.iv_lucky_spin);
        inviteFriendsIcon = (ImageView) findViewById(R.id.iv_invitefriends);
        watchVideoOfferIcon = (ImageView) findViewById(R.id.iv_watch_video_offer);
        diamondOfferIcon = (ImageView) findViewById(R.id.iv_diamond_offer);
        redeemGiftCardText = (TextView) findViewById(R.id.tv_redeem_giftcard);
        // Cast to the custom class because onResume calls its setStroke, which a plain TextView
        // lacks.
        coinsText = (Invovay_Rewardable_textview) findViewById(R.id.tv_coin);

        // Every view registered here has a matching case in onClick. A view added without a case
        // would fall through the switch and do nothing.
        rateUsIcon.setOnClickListener(this);
        dailyRewardsIcon.setOnClickListener(this);
        hotOfferIcon.setOnClickListener(this);
        supperOfferIcon.setOnClickListener(this);
        threeXPointsOfferIcon.setOnClickListener(this);
        brilliantOfferIcon.setOnClickListener(this);
        coolOfferIcon.setOnClickListener(this);
        luckySpinIcon.setOnClickListener(this);
        inviteFriendsIcon.setOnClickListener(this);
        watchVideoOfferIcon.setOnClickListener(this);
        diamondOfferIcon.setOnClickListener(this);

        redeemGiftCardText.setOnClickListener(this);

        // Ask for the invitation code until it has been entered or skipped once
        if (AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.REFERRAL_CODE_SHOWN, "").equalsIgnoreCase("")) {


            // The prompt is non-cancelable, so it closes only through skip or a correct code. A
            // blank or wrong code leaves it on screen.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.invovay_rewardable_refeel_code);
            dialog.setCancelable(false);

            // The font is loaded from an asset file each time the prompt is built, and it is
            // applied only to the input field.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "BRLNSDB_0.TTF");
            final EditText enterReferencode = (EditText) dialog.findViewById(R.id.et_referral_code);
            enterReferencode.setTypeface(typeface);


            TextView skipButton = (TextView) dialog.findViewById(R.id.tv_skip);
            TextView enterButton = (TextView) dialog.findViewById(R.id.tv_enter);

            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Skipping stores the same "1" that a correct code stores. Either path
                    // therefore stops the empty-flag check in onCreate from showing the prompt
                    // again.
                    dialog.dismiss();
                    AppUtils.putString(context, Constants.REFERRAL_CODE_SHOWN, "1");
                }
            });

            enterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because of trim, input made only of spaces counts as blank and gets the same
                    // message as a wrong code.
                    if (enterReferencode.getText().toString().trim().equalsIgnoreCase("")) {

                        MessageUtils.showMessage(context, "Please Enter Correct Code");

                    } else {
                        String invitationcode = getResources().getString(R.string.invitation_code);

                        // The match against the invitation_code resource is exact and
                        // case-sensitive. It uses equals, while the blank check uses
                        // equalsIgnoreCase.
                        if (enterReferencode.getText().toString().trim().equals(invitationcode)) {
                            dialog.dismiss();

                            // Coins are kept as a decimal string. The "0" default lets the first
                            // credit start from zero, so an empty store plus a bonus of B saves
                            // the string for B.
                            int coins = Integer.parseInt(AppUtils.getString(context, Constants.COINS, "0"));
                            coins = coins + Constants.REFERRAL_POINTS;

                            AppUtils.putString(context, Constants.COINS, String.valueOf(coins));
                            // The label is re-read from storage rather than taken from the local
                            // sum, so it shows exactly what was saved.
                            coinsText.setText(AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.COINS, "0") + "\nCoins");


                            // The confirmation dialog never calls setCancelable, so it stays
                            // cancelable, unlike the code prompt.
                            final Dialog dialog1 = new Dialog(context);
                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                            dialog1.setContentView(R.layout.invovay_rewardable_dialog_earn_points);

                            TextView earnPointText = (TextView) dialog1.findViewById(R.id.tv_earn_point);
                            earnPointText.setText("You have earn +" + Constants.REFERRAL_POINTS + " point");

                            TextView okButton = (TextView) dialog1.findViewById(R.id.tv_okay);
                            okButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });

                            dialog1.show();

                            // The flag is set only after the bonus is stored, so a wrong code
                            // never marks the prompt as done.
                            AppUtils.putString(context, Constants.REFERRAL_CODE_SHOWN, "1");
                        } else {

                            MessageUtils.showMessage(context, "Please Enter Correct Code");

                        }

                    }
                }
            });

            dialog.show();

        }


    }

    @Override
    public void onClick(View v) {
        // The daily and 3x countdown branches each fill these four strings to build an H:m:s text
        // of the elapsed time.
        String second, minute, hour, str1;



        switch (v.getId()) {
            case R.id.iv_daily_rewards:
                // Every case checks the network first. When offline, every case shows the same
                // connection message and does nothing else.
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    // An empty claim flag means no claim is on record, so the reward is credited
                    // at once.
                    if (AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.DAILY_REWARD_CLAIMED, "").equalsIgnoreCase("")) {
                        showDailyRewardDialog();
                    } else {
                        // Both times use the pattern that currentTimestamp and
                        // showDailyRewardDialog write, so they parse back to comparable dates.
                        String dt = currentTimestamp();
                        String time_due = AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.DAILY_REWARD_TIME, "");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");


                        try {
                            // If the stored time is empty or malformed, parse throws. The outer
                            // catch only prints the trace, so no dialog appears.
                            Date date1 = dateFormat.parse(time_due);
                            Date date2 = dateFormat.parse(dt);

                            long diff = date2.getTime() - date1.getTime();

                            // Splits the elapsed milliseconds into parts, with hours taken modulo
                            // 24 and whole days kept apart. For example, 93,610,000 ms gives 1
                            // day, 2 h, 0 min and 10 s.
                            long second1 = (diff / 1000) % 60;
                            long minutes = (diff / (60 * 1000)) % 60;
                            long hours = (diff / (60 * 60 * 1000)) % 24;
                            long day1 = (diff / (24 * 60 * 60 * 1000));

                            // These prints go only to standard output; nothing else reads them.
                            System.out.print(day1 + " days, ");
                            System.out.print(hours + " hours, ");
                            System.out.print(minutes + " minutes, ");
                            System.out.print(second1 + " seconds.");

                            // After a full day both stored values are cleared and the reward
                            // dialog credits coins again. Below one day, the remaining wait is
                            // shown instead.
                            if (day1 >= 1) {

                                AppUtils.putString(Invovay_Rewardable_MainActivity.this, Constants.DAILY_REWARD_CLAIMED, "");
                                AppUtils.putString(Invovay_Rewardable_MainActivity.this, Constants.DAILY_REWARD_TIME, "");
                                showDailyRewardDialog();

                            } else {

                                // Show how long until the next daily reward
                                final Dialog dialog1 = new Dialog(context);
                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                dialog1.setContentView(R.layout.invovay_rewardable_dialog_earn_points);

                                TextView dialogTitle = (TextView) dialog1.findViewById(R.id.tv_title_dialog);
                                dialogTitle.setText("Time Left");
                                TextView earnPointText = (TextView) dialog1.findViewById(R.id.tv_earn_point);

                                second = String.valueOf(second1);
                                minute = String.valueOf(minutes);
                                hour = String.valueOf(hours);
                                // In this branch the elapsed time is under a day. It is re-parsed
                                // as a time of day and subtracted from 24:00:00, which the lenient
                                // default parser rolls to the next midnight, so the difference is
                                // the time left. For example, 5:20:10 elapsed gives 86,400,000 −
                                // 19,210,000 = 67,190,000 ms, shown as 18 : 39 : 50.
                                str1 = hour + ":" + minute + ":" + second;
                                String new_time = "24:00:00";
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

                                try {
                                    Date d1 = sdf.parse(str1);
                                    Date d2 = sdf.parse(new_time);

                                    long da = d2.getTime() - d1.getTime();

                                    long hours1 = da / (60 * 60 * 1000) % 24;
                                    long second2 = (da / 1000) % 60;
                                    long minutes1 = (da / (60 * 1000)) % 60;

                                    // The parts are not zero-padded, so the text can read like 18
                                    // : 5 : 3.
                                    earnPointText.setText(hours1 + " : " + minutes1 + " : " + second2);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                TextView okButton = (TextView) dialog1.findViewById(R.id.tv_okay);
                                // Reuses the shared earn-points layout, overriding the title and
                                // the button text for the countdown.
                                okButton.setText("OK");
                                okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();

                                    }
                                });

                                dialog1.show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }
                break;
            case R.id.iv_watch_video_offer:
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    // The watch-video, brilliant and cool tiles all start the same detail
                    // activity. The value of the VIDEO extra is the only thing that differs
                    // between the three.
                    launchIntent = new Intent(Invovay_Rewardable_MainActivity.this, Invovay_Rewardable_Watch_video_details.class);
                    launchIntent.putExtra("VIDEO", "WATCH_VIDEO");
                    startActivity(launchIntent);
                    overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);


                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }


                break;
            case R.id.iv_3xpoints_offer:
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    // Follows the daily-reward logic, but with a one-hour cooldown. The claim is
                    // recorded only after a rewarded video has paid out.
                    if (AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.VIDEO_REWARD_CLAIMED, "").equalsIgnoreCase("")) {
                        showWatchVideoDialog();
                    } else {
                        String dt = currentTimestamp();
                        String time_due = AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.VIDEO_REWARD_TIME, "");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");


                        try {
                            Date date1 = dateFormat.parse(time_due);
                            Date date2 = dateFormat.parse(dt);

                            long diff = date2.getTime() - date1.getTime();

                            long seconds = (diff / 1000) % 60;
                            long minutes = (diff / (60 * 1000)) % 60;
                            // Hours are not reduced modulo 24 here, because only the one-hour
                            // threshold is checked.
                            long hours = (diff / (60 * 60 * 1000));

                            // The video reward can be collected again after one hour
                            if (hours >= 1) {

                                AppUtils.putString(Invovay_Rewardable_MainActivity.this, Constants.VIDEO_REWARD_CLAIMED, "");
                                AppUtils.putString(Invovay_Rewardable_MainActivity.this, Constants.VIDEO_REWARD_TIME, "");
                                showWatchVideoDialog();

                            } else {


                                final Dialog dialog1 = new Dialog(context);
                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                dialog1.setContentView(R.layout.invovay_rewardable_dialog_earn_points);

                                TextView dialogTitle = (TextView) dialog1.findViewById(R.id.tv_title_dialog);
                                dialogTitle.setText("Time Left");
                                TextView earnPointText = (TextView) dialog1.findViewById(R.id.tv_earn_point);


                                second = String.valueOf(seconds);
                                minute = String.valueOf(minutes);
                                hour = String.valueOf(hours);
                                // Hours is always 0 in this branch, so the elapsed text is 0:m:s,
                                // and subtracting it from 01:00:00 gives the wait. For example,
                                // 0:15:30 elapsed shows 0 : 44 : 30.
                                str1 = hour + ":" + minute + ":" + second;
                                String new_time = "01:00:00";
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

                                try {
                                    Date d1 = sdf.parse(str1);
                                    Date d2 = sdf.parse(new_time);

                                    long da = d2.getTime() - d1.getTime();

                                    long hours1 = da / (60 * 60 * 1000) % 24;
                                    long second1 = (da / 1000) % 60;
                                    long minutes1 = (da / (60 * 1000)) % 60;

                                    earnPointText.setText(hours1 + " : " + minutes1 + " : " + second1);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                TextView okButton = (TextView) dialog1.findViewById(R.id.tv_okay);
                                okButton.setText("OK");
                                okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();

                                    }
                                });

                                dialog1.show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }

                break;

            case R.id.iv_rateus:
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://rate.example/app")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://rate.example/app")));
                    }

                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }
                break;
            case R.id.iv_brilliant_offer:
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    launchIntent = new Intent(Invovay_Rewardable_MainActivity.this, Invovay_Rewardable_Watch_video_details.class);
                    launchIntent.putExtra("VIDEO", "BRILLIANT_VIDEO");
                    startActivity(launchIntent);
                    overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);


                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }

                break;
            case R.id.iv_cool_offer:
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {


                    launchIntent = new Intent(Invovay_Rewardable_MainActivity.this, Invovay_Rewardable_Watch_video_details.class);
                    launchIntent.putExtra("VIDEO", "COOL_VIDEO");
                    startActivity(launchIntent);
                    overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);

                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }
                break;
            case R.id.iv_lucky_spin:
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    launchIntent = new Intent(Invovay_Rewardable_MainActivity.this, Invovay_Rewardable_WheelActivity.class);
                    // context is this activity, so calling startActivity on it behaves like the
                    // direct calls in the other cases.
                    context.startActivity(launchIntent);
                    overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);

                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }
                break;
            case R.id.tv_redeem_giftcard:

                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    launchIntent = new Intent(Invovay_Rewardable_MainActivity.this, Invovay_Rewardable_Reddem_Gift_Card_Activity.class);
                    startActivity(launchIntent);
                    overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);
                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }

                break;

            case R.id.iv_hot_offer:
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    // The hot, diamond and super tiles all pass the same "hotoffers" category, so
                    // all three open the same offer list.
                    openOffer("hotoffers");


                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }
                break;
            case R.id.iv_diamond_offer:
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    openOffer("hotoffers");


                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }
                break;
            case R.id.iv_supper_offer:
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    openOffer("hotoffers");

                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }

                break;
            case R.id.iv_invitefriends:
                if (AppUtils.isNetworkAvailable(Invovay_Rewardable_MainActivity.this)) {

                    launchIntent = new Intent(Invovay_Rewardable_MainActivity.this, Invovay_Rewardable_Invite_Friends.class);
                    startActivity(launchIntent);
                    overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);

                } else {

                    MessageUtils.showMessage(context, "Please Check Your Internet Connection");
                }
                break;

        }
    }

    /**
     * Starts the offer screen with the category stored under OFFER_TYPE, using the slide animation
     * shared by every launch on this dashboard.
     */
    private void openOffer(String category) {

        Intent intent = new Intent(Invovay_Rewardable_MainActivity.this, Invovay_Rewardable_Offer_Activity.class);
        intent.putExtra(Constants.OFFER_TYPE, category);
        startActivity(intent);
        overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);

    }

    /**
     * Shows an explanation dialog whose OK starts the rewarded-video flow: a progress dialog, then
     * an ad load, then either playback or a failure dialog. The coin credit and the one-hour claim
     * are recorded only from the listener callbacks.
     */
    private void showWatchVideoDialog() {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.setContentView(R.layout.invovay_rewardable_dialog_watch_video);

        TextView earnPointText = (TextView) dialog.findViewById(R.id.tv_earn_point);
        earnPointText.setText("Watch Video Completed and Earn +"+Constants.VIDEO_REWARD_POINTS+" point");

        TextView okButton = (TextView) dialog.findViewById(R.id.tv_okay);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The progress dialog stays up until onAdLoaded or onAdFailed hides it.
                AppUtils.showProgressDialog(Invovay_Rewardable_MainActivity.this,"Please wait video is loading.....");

                // A new ad instance and request are made on every OK press, and the listener is
                // attached right after loadAd within the same click.
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(Invovay_Rewardable_MainActivity.this);

                rewardedVideoAd.loadAd(Constants.REWARDED_VIDEO_AD_UNIT, new AdRequest.Builder().build());

                rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {


                    // Called once the video has loaded
                    @Override
                    public void onAdLoaded() {

                        // Hides the progress dialog before the video takes over, so it does not
                        // remain after playback.
                        AppUtils.hideProgressDialog();
                        rewardedVideoAd.show();

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onVideoStarted() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    // Called when the video could not be loaded
                    @Override
                    public void onAdFailed() {

                        // The progress dialog is closed before the failure dialog appears, so the
                        // user is not left waiting on a load that will not finish.
                        AppUtils.hideProgressDialog();
                        final Dialog dialog = new Dialog(Invovay_Rewardable_MainActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                        dialog.setContentView(R.layout.invovay_rewardable_dialog_video_ad_faild);

                        TextView okButton = (TextView) dialog.findViewById(R.id.tv_okay);
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }

                    @Override
                    public void onVideoCompleted() {

                    }

                    // Called when the user has earned the reward
                    @Override
                    public void onRewarded(RewardItem rewardItem) {

                        // Coins are credited as soon as this callback fires. The cooldown
                        // timestamp is written only when OK is pressed in the dialog below.
                        int coins = Integer.parseInt(AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.COINS, "0"));
                        coins = coins + Constants.VIDEO_REWARD_POINTS;

                        AppUtils.putString(Invovay_Rewardable_MainActivity.this, Constants.COINS, String.valueOf(coins));
                        coinsText.setText(AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.COINS, "0") + "\nCoins");

                        final Dialog dialog = new Dialog(Invovay_Rewardable_MainActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                        dialog.setContentView(R.layout.invovay_rewardable_dialog_earn_points);

                        // Non-cancelable, so a back press cannot skip the OK handler that records
                        // the claim and schedules the alarm.
                        dialog.setCancelable(false);
                        TextView earnPointText = (TextView) dialog.findViewById(R.id.tv_earn_point);
                        earnPointText.setText("You Have Earn +" + Constants.VIDEO_REWARD_POINTS + " Point");

                        TextView okButton = (TextView) dialog.findViewById(R.id.tv_okay);
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String timeStamp = currentTimestamp();
                                // Storing "1" with this timestamp is what the 3x tile checks to
                                // start its one-hour countdown.
                                AppUtils.putString(Invovay_Rewardable_MainActivity.this, Constants.VIDEO_REWARD_CLAIMED, "1");
                                AppUtils.putString(Invovay_Rewardable_MainActivity.this, Constants.VIDEO_REWARD_TIME, timeStamp);

                                // Enables the receiver component at runtime, without killing the
                                // app process, before the alarm below is aimed at it.
                                context.getPackageManager().setComponentEnabledSetting(
                                        new ComponentName(context, Invovay_Rewardable_Alarmreciver3xPoints.class),
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);


                                AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
                                Intent myIntent = new Intent(getApplicationContext(), Invovay_Rewardable_Alarmreciver3xPoints.class);
                                // Request code 0 with no flags returns the same PendingIntent for
                                // this receiver each time. setRepeating replaces any alarm already
                                // set with it, so repeated claims do not stack alarms.
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, myIntent, 0);
                                // Starts now and repeats every 1000 ms in wall-clock time, waking
                                // the device. The platform may deliver repeating alarms less often
                                // than requested.
                                alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent);

                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }
                });

            }

        });

        dialog.show();

    }

    /**
     * Formats the current moment in the default time zone with the pattern the countdown branches
     * parse. Callers store the result as a claim time.
     */
    static String currentTimestamp()

    {

        Calendar cal = Calendar.getInstance();
        String formattedTimestamp = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(cal.getTime());
        return formattedTimestamp;
    }

    /**
     * Credits the daily bonus as soon as it is called, before any confirmation. It then shows a
     * non-cancelable dialog whose OK records the claim time and starts the daily receiver's alarm,
     * mirroring the video flow.
     */
    private void showDailyRewardDialog() {

        // The stored string is parsed, increased by DAILY_REWARD_POINTS and written back. For
        // example, a stored "150" becomes the string for 150 plus that bonus.
        int coins = Integer.parseInt(AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.COINS, "0"));
        coins = coins + Constants.DAILY_REWARD_POINTS;

        AppUtils.putString(Invovay_Rewardable_MainActivity.this, Constants.COINS, String.valueOf(coins));
        coinsText.setText(AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.COINS, "0") + "\nCoins");


        final Dialog dialog = new Dialog(Invovay_Rewardable_MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.invovay_rewardable_dialog_earn_points);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_title_dialog);
        dialogTitle.setText("Daily Rewards\n\nCongratulation");

        TextView earnPointText = (TextView) dialog.findViewById(R.id.tv_earn_point);
        earnPointText.setText("You Have Earn +" + Constants.DAILY_REWARD_POINTS + " Point");

        TextView okButton = (TextView) dialog.findViewById(R.id.tv_okay);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built inline with the same pattern as currentTimestamp, so the daily branch of
                // onClick can parse it back.
                String timeStamp = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
                // These two values are what onClick compares with now to choose between a new
                // reward and the 24-hour countdown.
                AppUtils.putString(Invovay_Rewardable_MainActivity.this, Constants.DAILY_REWARD_CLAIMED, "1");
                AppUtils.putString(Invovay_Rewardable_MainActivity.this, Constants.DAILY_REWARD_TIME, timeStamp);

                context.getPackageManager().setComponentEnabledSetting(
                        new ComponentName(context, Invovay_Rewardable_DailyRewards.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);


                AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
                Intent myIntent = new Intent(getApplicationContext(), Invovay_Rewardable_DailyRewards.class);
                // The target is a different receiver class from the 3x one. Its PendingIntent and
                // alarm therefore stay separate from the video alarm, even though both use request
                // code 0.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, myIntent, 0);
                alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent);

                dialog.dismiss();

            }
        });

        dialog.show();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on first display and on every return to this screen. The stroke is
        // reapplied and the balance is re-read from storage, so the label reflects any change to
        // the stored value since the screen was last shown.
        coinsText.setStroke(3f, Color.parseColor("#ffffff"), Paint.Join.BEVEL, 2f);
        coinsText.setText(AppUtils.getString(Invovay_Rewardable_MainActivity.this, Constants.COINS, "0") + "\nCoins");
    }


}
