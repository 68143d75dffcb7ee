/*
 * Runs a spin-limited prize wheel whose state lives in AppUtils' preferences as decimal strings:
 * the spin count under luckySpinCount and the balance under COINS. spin checks the count, adds a
 * random prize from WHEEL_PRIZES, writes both values back and shows the prize in a dialog. The
 * spin that uses up the allowance also records the time, sets luckyWheelEnabled, enables
 * Invovay_Rewardable_LuckyWheel_Reciver and starts a repeating alarm aimed at it. onResume redraws
 * the balance so it reflects writes made on other screens.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Constant_Data.Invovay_Rewardable_textview;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver.Invovay_Rewardable_LuckyWheel_Reciver;
import com.selviren.amazon.gift.couponscode.generator.R;

import java.util.Random;

import unnamed.AppUtils;
import unnamed.Constants;
import unnamed.MessageUtils;

/**
 * Lucky wheel. Each spin adds a random prize to the balance. The last of the spins locks the wheel
 * until Invovay_Rewardable_LuckyWheel_Reciver resets the count four hours later.
 */
public class Invovay_Rewardable_WheelActivity extends AppCompatActivity {
    Invovay_Rewardable_textview coinsText;
    TextView spinButton;
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invovay_rewardable_wheel_activity);
        coinsText = (Invovay_Rewardable_textview) findViewById(R.id.tv_coin);
        spinButton = (TextView) findViewById(R.id.tv_spin);
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin();
            }
        });
    }

    private void spin() {
        // A missing count defaults to "0", so a first-time user starts with the full allowance.
        int spins = Integer.parseInt(AppUtils.getString(this, Constants.luckySpinCount, "0"));
        // With LUCKY_WHEEL_SPINS at 5, counts 0 to 4 may spin, and a count of 5 or more stops here
        // without touching the balance.
        if (spins >= Constants.LUCKY_WHEEL_SPINS) {
            MessageUtils.showMessage(this, "No spins left. Come back later");
            return;
        }
        // Each of the six prizes is equally likely. For example, index 3 gives 20, so a balance of
        // 120 becomes 140.
        int prize = Constants.WHEEL_PRIZES[random.nextInt(Constants.WHEEL_PRIZES.length)];
        int coins = Integer.parseInt(AppUtils.getString(this, Constants.COINS, "0")) + prize;
        AppUtils.putString(this, Constants.COINS, String.valueOf(coins));
        AppUtils.putString(this, Constants.luckySpinCount, String.valueOf(spins + 1));
        coinsText.setText(coins + "\nCoins");

        // spins + 1 is the count just written, and the earlier return rules out larger counts. So
        // this block runs only on the spin that takes the count from 4 to 5.
        if (spins + 1 >= Constants.LUCKY_WHEEL_SPINS) {
            AppUtils.putString(this, Constants.luckyWheelTime, Invovay_Rewardable_MainActivity.currentTimestamp());
            AppUtils.putString(this, Constants.luckyWheelEnabled, "1");

            // The receiver is enabled before the alarm is set so the broadcast has an enabled
            // component to reach. DONT_KILL_APP keeps the running process alive while the setting
            // changes.
            getPackageManager().setComponentEnabledSetting(
                    new ComponentName(this, Invovay_Rewardable_LuckyWheel_Reciver.class),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
            Intent myIntent = new Intent(getApplicationContext(), Invovay_Rewardable_LuckyWheel_Reciver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, myIntent, 0);
            // The alarm fires first at once and then every 1000 ms. Because request code 0 and the
            // same receiver intent are used, a later call replaces this schedule rather than
            // adding another.
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent);
        }

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.setContentView(R.layout.invovay_rewardable_dialog_earn_points);
        TextView earnPointText = (TextView) dialog.findViewById(R.id.tv_earn_point);
        earnPointText.setText("You have earn +" + prize + " point");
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
    protected void onResume() {
        super.onResume();
        // The balance is reread from preferences on every resume, so coins earned on other screens
        // show on return.
        coinsText.setStroke(3f, Color.parseColor("#ffffff"), Paint.Join.BEVEL, 2f);
        coinsText.setText(AppUtils.getString(this, Constants.COINS, "0") + "\nCoins");
    }
}
