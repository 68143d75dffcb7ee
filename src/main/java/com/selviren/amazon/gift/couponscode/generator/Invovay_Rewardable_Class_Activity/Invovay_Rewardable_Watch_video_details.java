/*
 * Offers a rewarded video for the type named in the "VIDEO" extra (WATCH_VIDEO, BRILLIANT_VIDEO or
 * COOL_VIDEO). Tapping the title opens an offer dialog, and its okay button loads the video. While
 * that type's preference flag is still empty, a RewardedVideoAd from Google Mobile Ads is used,
 * and its onRewarded sets the flag to "1". After that, the same type uses a StartApp rewarded
 * video instead. Both paths credit the user through awardCoins, which adds REWARD_POINTS to the
 * stored balance, refreshes coinView and shows a dialog whose okay button displays the startAppAd
 * field's ad. The three type branches differ only in which flag they read and write.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Constant_Data.Invovay_Rewardable_textview;
import com.selviren.amazon.gift.couponscode.generator.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.Constants;

public class Invovay_Rewardable_Watch_video_details extends AppCompatActivity {
    TextView titleView;
    Invovay_Rewardable_textview coinView;
    /**
     * Taken from the "VIDEO" intent extra. Callers must pass one of the three type strings. With
     * no extra this is null, and the title click handler's equalsIgnoreCase call throws.
     */
    String videoType;
    Context context;
    com.google.android.gms.ads.AdView adView;
    /**
     * Kept in a field so the listener's onAdLoaded can call show on the same instance it loaded.
     */
    RewardedVideoAd rewardedVideoAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Set as full screen */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invovay_rewardable_watch_video_deatiled);
        context = this;
        AdManager.initialize();
        AdManager.loadAds(this);
        View bannerContainer = findViewById(R.id.adMobView);
        adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constants.BANNER_AD_UNIT_ID);
        ((RelativeLayout) bannerContainer).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        titleView = findViewById(R.id.tv_watch_video_screen);
        coinView = (Invovay_Rewardable_textview) findViewById(R.id.tv_coin);
        videoType = getIntent().getStringExtra("VIDEO");
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three types open the same dialog. Any other value makes the tap do nothing.
                if (videoType.equalsIgnoreCase("WATCH_VIDEO")) {
                    showRewardDialog();
                } else if (videoType.equalsIgnoreCase("BRILLIANT_VIDEO")) {
                    showRewardDialog();
                } else if (videoType.equalsIgnoreCase("COOL_VIDEO")) {
                    showRewardDialog();
                }
            }
        });
    }
    /**
     * Shows the offer dialog. Its okay handler picks the ad path from videoType and that type's
     * flag, so videoType must be set before this is called.
     */
    public final void showRewardDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.setContentView(R.layout.invovay_rewardable_dialog_watch_video);
        TextView tv_message = dialog.findViewById(R.id.tv_earn_point);
        // The promised amount is REWARD_POINTS, the same constant awardCoins adds, so the offer
        // and the credit match.
        tv_message.setText("Watch video completed and earn +" + Constants.REWARD_POINTS + " point");
        TextView tv_okay = dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offer dialog closes before loading starts, so only the loading indicator is
                // visible while the ad loads.
                dialog.dismiss();
                if (videoType.equalsIgnoreCase("WATCH_VIDEO")) {
                    // An empty flag means this type has not yet paid out through the Google
                    // rewarded ad, so that ad is used first.
                    if (AppUtils.getPref(context, Constants.PREF_KEY_WATCH_VIDEO, "").equalsIgnoreCase("")) {
                        AppUtils.showLoading(context, "Please wait video is loading.....");
                        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
                        rewardedVideoAd.loadAd(Constants.REWARDED_AD_UNIT_ID, new AdRequest.Builder().build());
                        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                            @Override
                            public void onAdLoaded() {
                                AppUtils.dismissLoading();
                                // The loading indicator is hidden before the full-screen video is
                                // shown.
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

                            @Override
                            public void onRewarded(RewardItem rewardItem) {
                                // The balance is credited first, then the flag is set. Inside this
                                // branch videoType is WATCH_VIDEO, so only the first test matches,
                                // and later taps of this type go to the StartApp path.
                                awardCoins();
                                if (videoType.equalsIgnoreCase("WATCH_VIDEO")) {
                                    AppUtils.savePref(Invovay_Rewardable_Watch_video_details.this, Constants.PREF_KEY_WATCH_VIDEO, "1");
                                } else if (videoType.equalsIgnoreCase("BRILLIANT_VIDEO")) {
                                    AppUtils.savePref(Invovay_Rewardable_Watch_video_details.this, Constants.PREF_KEY_BRILLIANT_VIDEO, "1");
                                } else if (videoType.equalsIgnoreCase("COOL_VIDEO")) {
                                    AppUtils.savePref(Invovay_Rewardable_Watch_video_details.this, Constants.PREF_KEY_COOL_VIDEO, "1");
                                }
                            }

                            @Override
                            public void onAdFailed() {
                                AppUtils.dismissLoading();
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                dialog.setContentView(R.layout.invovay_rewardable_dialog_video_ad_faild);
                                TextView tv_okay = dialog.findViewById(R.id.tv_okay);
                                tv_okay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Every load error code leads to the same failure dialog; the code
                                // itself is not used.
                                onAdFailed();
                            }

                            @Override
                            public void onVideoCompleted() {
                            }
                        });
                    } else {
                        // This type's flag is already set, so a StartApp rewarded video is loaded.
                        // No flag is written here, so this path can pay out on every completed
                        // video.
                        AppUtils.showLoading(Invovay_Rewardable_Watch_video_details.this.context, "Please wait video is loading.....");
                        final StartAppAd ad = new StartAppAd(Invovay_Rewardable_Watch_video_details.this.context);
                        // The video listener is attached before loadAd, so completion is reported
                        // through it and credits REWARD_POINTS via awardCoins.
                        ad.setVideoListener(new VideoListener() {
                            @Override
                            public void onVideoCompleted() {
                                awardCoins();
                            }
                        });
                        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                            @Override
                            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad2) {
                                // The ad is shown first and the loading indicator hidden after,
                                // both on receipt of the ad.
                                ad.showAd();
                                AppUtils.dismissLoading();
                            }

                            @Override
                            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad2) {
                                // A StartApp load failure only hides the loading indicator. Unlike
                                // the Google path, no failure dialog appears.
                                AppUtils.dismissLoading();
                            }
                        });
                    }
                } else if (videoType.equalsIgnoreCase("BRILLIANT_VIDEO")) {
                    // Same flow as WATCH_VIDEO, keyed on PREF_KEY_BRILLIANT_VIDEO.
                    if (AppUtils.getPref(context, Constants.PREF_KEY_BRILLIANT_VIDEO, "").equalsIgnoreCase("")) {
                        AppUtils.showLoading(context, "Please wait video is loading.....");
                        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
                        rewardedVideoAd.loadAd(Constants.REWARDED_AD_UNIT_ID, new AdRequest.Builder().build());
                        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                            @Override
                            public void onAdLoaded() {
                                AppUtils.dismissLoading();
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
                            @Override
                            public void onRewarded(RewardItem rewardItem) {
                                // Here videoType is BRILLIANT_VIDEO, so the chain below sets only
                                // PREF_KEY_BRILLIANT_VIDEO.
                                awardCoins();
                                if (videoType.equalsIgnoreCase("WATCH_VIDEO")) {
                                    AppUtils.savePref(Invovay_Rewardable_Watch_video_details.this, Constants.PREF_KEY_WATCH_VIDEO, "1");
                                } else if (videoType.equalsIgnoreCase("BRILLIANT_VIDEO")) {
                                    AppUtils.savePref(Invovay_Rewardable_Watch_video_details.this, Constants.PREF_KEY_BRILLIANT_VIDEO, "1");
                                } else if (videoType.equalsIgnoreCase("COOL_VIDEO")) {
                                    AppUtils.savePref(Invovay_Rewardable_Watch_video_details.this, Constants.PREF_KEY_COOL_VIDEO, "1");
                                }
                            }
                            @Override
                            public void onAdFailed() {
                                AppUtils.dismissLoading();
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                dialog.setContentView(R.layout.invovay_rewardable_dialog_video_ad_faild);
                                TextView tv_okay = dialog.findViewById(R.id.tv_okay);
                                tv_okay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                onAdFailed();
                            }
                            @Override
                            public void onVideoCompleted() {
                            }
                        });
                    } else {
                        AppUtils.showLoading(Invovay_Rewardable_Watch_video_details.this.context, "Please wait video is loading.....");
                        // StartApp fallback for BRILLIANT_VIDEO once its flag is set. Coins come
                        // only from onVideoCompleted.
                        final StartAppAd ad = new StartAppAd(Invovay_Rewardable_Watch_video_details.this.context);
                        ad.setVideoListener(new VideoListener() {
                            @Override
                            public void onVideoCompleted() {
                                awardCoins();
                            }
                        });
                        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                            @Override
                            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad2) {
                                ad.showAd();
                                AppUtils.dismissLoading();
                            }

                            @Override
                            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad2) {
                                AppUtils.dismissLoading();
                            }
                        });
                    }
                } else if (videoType.equalsIgnoreCase("COOL_VIDEO")) {
                    // Same flow as WATCH_VIDEO, keyed on PREF_KEY_COOL_VIDEO.
                    if (AppUtils.getPref(context, Constants.PREF_KEY_COOL_VIDEO, "").equalsIgnoreCase("")) {
                        AppUtils.showLoading(context, "Please wait video is loading.....");
                        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
                        rewardedVideoAd.loadAd(Constants.REWARDED_AD_UNIT_ID, new AdRequest.Builder().build());
                        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                            @Override
                            public void onAdLoaded() {
                                AppUtils.dismissLoading();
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
                            @Override
                            public void onRewarded(RewardItem rewardItem) {
                                // Here videoType is COOL_VIDEO, so only PREF_KEY_COOL_VIDEO is set
                                // to "1".
                                awardCoins();
                                if (videoType.equalsIgnoreCase("WATCH_VIDEO")) {
                                    AppUtils.savePref(Invovay_Rewardable_Watch_video_details.this, Constants.PREF_KEY_WATCH_VIDEO, "1");
                                } else if (videoType.equalsIgnoreCase("BRILLIANT_VIDEO")) {
                                    AppUtils.savePref(Invovay_Rewardable_Watch_video_details.this, Constants.PREF_KEY_BRILLIANT_VIDEO, "1");
                                } else if (videoType.equalsIgnoreCase("COOL_VIDEO")) {
                                    AppUtils.savePref(Invovay_Rewardable_Watch_video_details.this, Constants.PREF_KEY_COOL_VIDEO, "1");
                                }
                            }
                            @Override
                            public void onAdFailed() {
                                AppUtils.dismissLoading();
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                dialog.setContentView(R.layout.invovay_rewardable_dialog_video_ad_faild);
                                TextView tv_okay = dialog.findViewById(R.id.tv_okay);
                                tv_okay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                onAdFailed();
                            }
                            @Override
                            public void onVideoCompleted() {
                            }
                        });
                    } else {
                        AppUtils.showLoading(Invovay_Rewardable_Watch_video_details.this.context, "Please wait video is loading.....");
                        // StartApp fallback for COOL_VIDEO. A load failure only hides the loading
                        // indicator.
                        final StartAppAd ad = new StartAppAd(Invovay_Rewardable_Watch_video_details.this.context);
                        ad.setVideoListener(new VideoListener() {
                            @Override
                            public void onVideoCompleted() {
                                awardCoins();
                            }
                        });
                        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                            @Override
                            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad2) {
                                ad.showAd();
                                AppUtils.dismissLoading();
                            }

                            @Override
                            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad2) {
                                AppUtils.dismissLoading();
                            }
                        });
                    }
                }
            }
        });
        dialog.show();
    }
    /**
     * Reads the balance string, adds REWARD_POINTS and stores the sum back as a string. For
     * example, a stored "40" with REWARD_POINTS of 5 becomes "45". A missing key counts as 0. A
     * stored value that is not an integer makes parseInt throw before anything is saved.
     */
    public final void awardCoins() {
        int currentCoins = Integer.parseInt(AppUtils.getPref(context, Constants.COIN_BALANCE_KEY, "0"));
        int updatedCoins = currentCoins + Constants.REWARD_POINTS;
        AppUtils.savePref(context, Constants.COIN_BALANCE_KEY, String.valueOf(updatedCoins));
        // Sets only the number, without the "\nCoins" line that onResume adds; the next resume
        // brings back the two-line form.
        coinView.setText(AppUtils.getPref(this, Constants.COIN_BALANCE_KEY, "0"));
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.setContentView(R.layout.invovay_rewardable_dialog_earn_points);
        TextView tv_message = dialog.findViewById(R.id.tv_earn_point);
        tv_message.setText("You have earn +" + Constants.REWARD_POINTS + " point");
        TextView tv_okay = dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the startAppAd ad is shown, so the ad appears without
                // the dialog over it.
                dialog.dismiss();
                // Uses the startAppAd field rather than the per-load StartAppAd objects. The four
                // display callbacks do nothing, so the outcome of this ad changes no state.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
            }
        });
        dialog.show();
    }
    @Override
    public void onPause() {
        // The banner is paused before super.onPause, resumed before super.onResume and destroyed
        // before super.onDestroy, matching the gift card screen.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
        // The stroke and balance are reapplied on every resume, so coins earned while the ad
        // covered the screen are shown on return.
        coinView.setStroke(3, Color.parseColor("#ffffff"), Paint.Join.BEVEL, 2f);
        coinView.setText(AppUtils.getPref(this, Constants.COIN_BALANCE_KEY, "0")+ "\nCoins");
    }
    /**
     * Built by a field initializer during construction, before onCreate runs, and passed this
     * activity as its context. awardCoins' dialog shows this ad.
     */
    StartAppAd startAppAd = new StartAppAd(this);
}
