package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import unnamed.Constants;
import unnamed.PrefUtil;
import unnamed.ToastUtil;

public class Invovay_Rewardable_CompleteGenerateCode extends AppCompatActivity implements View.OnClickListener {

    ImageView cardImage;

    Context context;
    AdView adView;
    EditText emailInput;
    TextView coinSetText, dollarText, requestText, finalCodeText;
    Invovay_Rewardable_textview coinText;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invovay_rewardable_complete_generate_code);
        context=this;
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
        Typeface typeFace = Typeface.createFromAsset( getAssets(),  "BRLNSDB_0.TTF");
        coinText = (Invovay_Rewardable_textview) findViewById(R.id.tv_coin);
        requestText = (TextView) findViewById(R.id.tv_request);
        coinSetText = (TextView) findViewById(R.id.tv_coin_set);
        dollarText = (TextView) findViewById(R.id.tv_dollar);
        finalCodeText = (TextView) findViewById(R.id.tv_final_code);
        emailInput = (EditText) findViewById(R.id.et_email_final);
        emailInput.setText("" + PrefUtil.getString(context, Constants.emailKey, ""));
        emailInput.setTypeface(typeFace);
        requestText.setOnClickListener(this);
        // Only the last four characters of the generated code are shown.
        String code = generateCode();
        String lastFour = code.substring(code.length() - 4);
        finalCodeText.setText("XXXX-XXXX-XXXX-" + lastFour);

        coinSetText.setTypeface(typeFace);
        dollarText.setTypeface(typeFace);
        coinSetText.setText("" + getIntent().getStringExtra(Constants.coinsExtraKey) + " Coins");
        dollarText.setText("" + getIntent().getStringExtra(Constants.dollarExtraKey));

        cardImage = (ImageView) findViewById(R.id.iv_card);

        cardImage.setImageResource(R.drawable.invovay_rewardable_amazon_card);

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
        coinText.setStroke(3, Color.parseColor("#ffffff"), Paint.Join.BEVEL, 2);
        coinText.setText("" + PrefUtil.getString(this, Constants.coinBalanceKey, "0") + "\nCoins");

    }

    @Override
    public void onClick(View v) {

        if (R.id.tv_request == v.getId()) {
            String email = emailInput.getText().toString().trim();
            if (emailInput.getText().toString().trim().equalsIgnoreCase("")) {
                ToastUtil.show(context, "Please Enter Email Address");

            } else {
                boolean isValidEmail = (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
                        ? false : true;
                if (!isValidEmail) {
                    ToastUtil.show(context, "Please Enter Valid Email Address");
                } else {
                    int balance = Integer.parseInt(PrefUtil.getString(this, Constants.coinBalanceKey, "0"));
                    int requiredCoins = Integer.parseInt(getIntent().getStringExtra(Constants.coinsExtraKey));
                    if (balance >= requiredCoins) {
                        final Dialog d = new Dialog(this);

                        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        WindowManager.LayoutParams lp = d.getWindow().getAttributes();
                        lp.windowAnimations = R.style.DialogAnimation_2;
                        d.setContentView(R.layout.invovay_rewardable_dialog_generate_card);

                        TextView rateUs = (TextView) d.findViewById(R.id.tv_rate_us);
                        rateUs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                d.dismiss();
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-link.example/rate")));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-link.example/rate")));
                                }

                            }
                        });


                        d.show();
                        PrefUtil.setString(this, Constants.coinBalanceKey, String.valueOf(balance - requiredCoins));
                        onResume();
                    } else {
                        final Dialog d = new Dialog(this);

                        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        WindowManager.LayoutParams lp = d.getWindow().getAttributes();
                        lp.windowAnimations = R.style.DialogAnimation_2;
                        d.setContentView(R.layout.invovay_rewardable_dialog_generate_faild);

                        TextView more_coin = (TextView) d.findViewById(R.id.tv_morecoin);


                        more_coin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                d.dismiss();
                                Intent r=new Intent(Invovay_Rewardable_CompleteGenerateCode.this,Invovay_Rewardable_MainActivity.class);
                                startActivity(r);
                                finish();
                            }
                        });

                        TextView rateUs = (TextView) d.findViewById(R.id.tv_rate_us);
                        rateUs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                d.dismiss();
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-link.example/rate")));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-link.example/rate")));
                                }

                            }
                        });


                        d.show();
                    }
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    // Random code of digits and capital letters, with a dash every four characters.
    private static String generateCode() {
        ArrayList<Character> characters = new ArrayList<Character>();
        for (int c = (int) '0'; c <= (int) '9'; ++c) {
            characters.add((char) c);
        }
        for (int c = (int) 'A'; c <= (int) 'Z'; ++c) {
            characters.add((char) c);
        }
        final int pinLength = 16;
        final Random r = new Random();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pinLength; ++i) {
            if (i > 0 && (i % 4 == 0 || i % 8 == 0)) {
                sb.append("-");
            }
            sb.append(characters.get(r.nextInt(characters.size())));
        }
        return sb.toString();
    }
}
