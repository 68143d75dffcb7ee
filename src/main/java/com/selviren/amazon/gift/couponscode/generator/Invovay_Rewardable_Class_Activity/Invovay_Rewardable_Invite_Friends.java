package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selviren.amazon.gift.couponscode.generator.R;

import unnamed.AdManager;
import unnamed.Constants;

public class Invovay_Rewardable_Invite_Friends extends AppCompatActivity {
    TextView inviteFriendsButton, inviteCodeText;
    Context context;
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invovay_rewardable_invite_friends);
        AdManager.init();
        AdManager.init(this);
        context = this;

        inviteCodeText = (TextView) findViewById(R.id.tv_invite_code);
        inviteFriendsButton = (TextView) findViewById(R.id.tv_invite_friends);
        inviteFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String i_text = getResources().getString(R.string.app_name) + "\nEnter this Invitation Code \"45AMAZ5B5\"  Our Best Online Pro Gift Cards Generator App for Android. Install application within using this code get 300 Bonus Coins.\nGet it here:-";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, i_text + "\n\nhttp://app-link.example/rate");
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
            }
        });

        final RelativeLayout parent = (RelativeLayout) findViewById(R.id.adMobView);
        adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Constants.bannerAdUnitId);
        parent.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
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
    }
}
