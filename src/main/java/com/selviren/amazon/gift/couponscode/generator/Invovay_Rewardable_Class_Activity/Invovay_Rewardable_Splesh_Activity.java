/*
 * Waits 5000 ms, then routes the user with two string preferences. An empty or unset
 * PREF_KEY_WELCOME_SEEN opens the welcome screen. Otherwise an empty or unset PREF_KEY_LOGIN_DONE
 * opens the login screen, and failing both, the main activity opens. Each branch finishes the
 * splash, so Back does not return to it. onDestroy drops the pending callback, so a splash closed
 * before the delay ends launches nothing.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.selviren.amazon.gift.couponscode.generator.R;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.Constants;

public class Invovay_Rewardable_Splesh_Activity extends AppCompatActivity {
    /**
     * 5000 ms keeps the splash up for five seconds before routing.
     */
    private final int delayMillis = 5000;
    /**
     * The Handler is created while the activity is constructed on the main thread, so the delayed
     * Runnable runs on that thread and may start activities.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invovay_rewardable_splesh_activity);
        AdManager.loadAds(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // equalsIgnoreCase("") is true only for an empty value, and getPref's default
                // covers a missing key. Any non-empty stored value counts as having seen the
                // welcome screen.
                if (AppUtils.getPref(Invovay_Rewardable_Splesh_Activity.this, Constants.PREF_KEY_WELCOME_SEEN, "").equalsIgnoreCase("")) {
                    Intent intent = new Intent(Invovay_Rewardable_Splesh_Activity.this, Invovay_Rewardable_Welcome_Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);
                    finish();
                } else {
                    // Checked only once the welcome flag is set, so a new user sees welcome before
                    // login.
                    if (AppUtils.getPref(Invovay_Rewardable_Splesh_Activity.this, Constants.PREF_KEY_LOGIN_DONE, "").equalsIgnoreCase("")) {
                        Intent intent = new Intent(Invovay_Rewardable_Splesh_Activity.this, Invovay_Rewardable_Login_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);
                        finish();
                    } else {
                        Intent intent = new Intent(Invovay_Rewardable_Splesh_Activity.this, Invovay_Rewardable_MainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);
                        finish();
                    }
                }
            }
        }, delayMillis);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this Handler, including the
        // delayed routing Runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
