/*
 * Handles the first-run screen. Its one button stores "1" under PREF_KEY_WELCOME_SEEN, opens the
 * login screen with a slide transition and finishes itself.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selviren.amazon.gift.couponscode.generator.R;

import unnamed.AppUtils;
import unnamed.Constants;

/**
 * Shown on the first run. Continuing marks the welcome as seen and opens the login screen.
 */
public class Invovay_Rewardable_Welcome_Activity extends AppCompatActivity {
    TextView continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invovay_rewardable_welcome_activity);
        continueButton = (TextView) findViewById(R.id.tv_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // savePref writes through AppUtils.putString into the same preference file the
                // login screen uses.
                AppUtils.savePref(Invovay_Rewardable_Welcome_Activity.this, Constants.PREF_KEY_WELCOME_SEEN, "1");
                startActivity(new Intent(Invovay_Rewardable_Welcome_Activity.this, Invovay_Rewardable_Login_Activity.class));
                // The transition pair must be given right after startActivity for it to apply to
                // this switch.
                overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);
                // Finishing drops this screen from the back stack, so Back from login does not
                // return to the welcome.
                finish();
            }
        });
    }
}
