/*
 * Checks the email typed on the login screen and, once it passes, stores it with a login-done flag
 * in AppUtils' preference file, then replaces this screen with the dashboard. The click listener
 * is the only path through the screen. An empty entry and a malformed entry each end in a toast
 * and leave the screen open. Only a valid entry writes preferences and moves on.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selviren.amazon.gift.couponscode.generator.R;

import unnamed.AppUtils;
import unnamed.Constants;
import unnamed.MessageUtils;

/**
 * Local login by email. The email is stored for the redeem screen and the dashboard opens.
 */
public class Invovay_Rewardable_Login_Activity extends AppCompatActivity {
    EditText emailInput;
    TextView loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invovay_rewardable_login_activity);
        emailInput = (EditText) findViewById(R.id.et_email);
        loginButton = (TextView) findViewById(R.id.tv_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means an entry of only spaces counts as empty, so it gets the
                // first message rather than the invalid-address one.
                String email = emailInput.getText().toString().trim();
                if (email.equalsIgnoreCase("")) {
                    MessageUtils.showMessage(Invovay_Rewardable_Login_Activity.this, "Please Enter Email Address");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    MessageUtils.showMessage(Invovay_Rewardable_Login_Activity.this, "Please Enter Valid Email Address");
                } else {
                    // savePref on the next line forwards to putString, so the email and the "1"
                    // flag both land in the same preference file.
                    AppUtils.putString(Invovay_Rewardable_Login_Activity.this, Constants.emailKey, email);
                    AppUtils.savePref(Invovay_Rewardable_Login_Activity.this, Constants.PREF_KEY_LOGIN_DONE, "1");
                    startActivity(new Intent(Invovay_Rewardable_Login_Activity.this, Invovay_Rewardable_MainActivity.class));
                    overridePendingTransition(R.anim.invovay_rewardable_slide_from_right, R.anim.invovay_rewardable_slide_to_left);
                    // Finishing removes the login screen from the back stack, so Back from the
                    // dashboard does not return here.
                    finish();
                }
            }
        });
    }
}
