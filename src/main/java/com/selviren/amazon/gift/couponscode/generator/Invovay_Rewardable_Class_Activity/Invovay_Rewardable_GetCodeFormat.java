package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Constant_Data.Invovay_Rewardable_textview;
import com.selviren.amazon.gift.couponscode.generator.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.Constants;
import unnamed.PrefUtil;

public class Invovay_Rewardable_GetCodeFormat extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener, OnProgressBarListener {
    ImageView cardImage;
    Invovay_Rewardable_textview coinText;
    TextView codeText, coinSetText, dollarText;
    NumberProgressBar progressBar;
    Context context;
    private Timer timer;
    private AdView adView;

    private StartAppAd startAppAd = new StartAppAd(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invovay_rewardable_getcodeforment);
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad arg0) {

            }

            @Override
            public void adDisplayed(Ad arg0) {

            }

            @Override
            public void adClicked(Ad arg0) {

            }

            @Override
            public void adNotDisplayed(Ad arg0) {

            }
        });
        context = this;
        coinText = ( Invovay_Rewardable_textview) findViewById(R.id.tv_coin);
        codeText = (TextView) findViewById(R.id.tv_code);
        coinSetText = (TextView) findViewById(R.id.tv_coin_set);
        dollarText = (TextView) findViewById(R.id.tv_dollar);
        coinSetText.setText("" + getIntent().getStringExtra(Constants.coinsExtraKey) + " Coins");
        dollarText.setText("" + getIntent().getStringExtra(Constants.dollarExtraKey));
        cardImage = (ImageView) findViewById(R.id.iv_card);
        progressBar = (NumberProgressBar) findViewById(R.id.numberbar1);
        progressBar.setOnProgressBarListener(this);
        cardImage.setImageResource(R.drawable.invovay_rewardable_amazon_card);

        // Advance the progress bar by one step every 100 ms after a short delay.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                (Invovay_Rewardable_GetCodeFormat.this).runOnUiThread(new Runnable() {
                    public void run() {
                        progressBar.incrementProgressBy(1);
                    }
                });
            }
        }, 1600, 100);

        final RelativeLayout parent = (RelativeLayout) findViewById(R.id.adMobView);
        adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Constants.bannerAdUnitId);
        parent.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onPause() {

        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
        coinText.setStroke(3, Color.parseColor("#ffffff"), Paint.Join.BEVEL, 2);
        coinText.setText("" + PrefUtil.getString(this, Constants.coinBalanceKey, "0") + "\nCoins");
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void onProgressChange(int current, int max) {

        if(current == max){
            timer.cancel();
            Intent exit_intent=new Intent(this,Invovay_Rewardable_CompleteGenerateCode.class);
            exit_intent.putExtra(Constants.coinsExtraKey, getIntent().getStringExtra(Constants.coinsExtraKey));
            exit_intent.putExtra(Constants.dollarExtraKey, getIntent().getStringExtra(Constants.dollarExtraKey));
            startActivity(exit_intent);
            finish();
        }
        if (current == 10) {
            String code = generateCode(12);
            codeText.setText(code);
        } else if (current == 20) {
            String code = generateCode(16);
            codeText.setText(code);
        } else if (current == 30) {
            String code = generateCode(15);
            codeText.setText(code);
        } else if (current == 40) {
            String code = generateCode(10);
            codeText.setText(code);
        }
        else if (current == 50) {
            String code = generateCode(17);
            codeText.setText(code);
        }
        else if (current == 60) {
            String code = generateCode(16);
            codeText.setText(code);
        }
        else if (current == 70) {
            String code = generateCode(14);
            codeText.setText(code);
        }
        else if (current == 80) {
            String code = generateCode(15);
            codeText.setText(code);
        }
        else if (current == 90) {
            String code = generateCode(13);
            codeText.setText(code);
        }
        else if (current == 100) {
            String code = generateCode(12);
            codeText.setText(code);
        }
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
    // Random code of digits and capital letters, with a dash every five characters.
    private static String generateCode(final int pinLength) {
        final ArrayList<Character> characters = new ArrayList<Character>();
        for (int c = (int) '0'; c <= (int) '9'; ++c) {
            characters.add((char) c);
        }
        for (int c = (int) 'A'; c <= (int) 'Z'; ++c) {
            characters.add((char) c);
        }


        final Random r = new Random();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pinLength; ++i) {
            if(i > 0 && (i%5 == 0 || i%10 == 0)) {
                sb.append("-");
            }
            sb.append(characters.get(r.nextInt(characters.size())));
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        timer.cancel();
    }
}
