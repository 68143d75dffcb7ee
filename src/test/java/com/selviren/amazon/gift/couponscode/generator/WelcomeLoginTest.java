/*
 * Tests the welcome and login screens. login runs the splash for 5 s, follows it to welcome, taps
 * continue and follows the started intent to login. logIn types an email and taps login. The first
 * test also shows that the redeem screen reads the email saved at login.
 */
package com.selviren.amazon.gift.couponscode.generator;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_CompleteGenerateCode;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_Login_Activity;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_MainActivity;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_Splesh_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.Constants;

import static com.selviren.amazon.gift.couponscode.generator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WelcomeLoginTest {

    private Activity login() throws Exception {
        start(Invovay_Rewardable_Splesh_Activity.class);
        waitSeconds(5);
        Activity welcome = follow(next());
        click(welcome, R.id.tv_continue);
        // Continue must store welcome-seen before login opens, so later splashes skip the welcome
        // screen.
        assertEquals("1", pref(Constants.PREF_KEY_WELCOME_SEEN));
        Intent intent = next();
        assertEquals(Invovay_Rewardable_Login_Activity.class.getName(), intent.getComponent().getClassName());
        return follow(intent);
    }

    private void logIn(Activity login, String email) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        click(login, R.id.tv_login);
    }

    @Test
    public void welcomeLeadsToLoginWhichStoresTheEmailForRedeem() throws Exception {
        Activity login = login();
        logIn(login, "user@example.com");
        assertEquals("1", pref(Constants.PREF_KEY_LOGIN_DONE));
        assertEquals(Invovay_Rewardable_MainActivity.class.getName(), nextScreen());

        // The redeem screen is started with its coin and dollar extras, and its email field must
        // hold the address entered at login.
        Intent redeem = new Intent(app(), Invovay_Rewardable_CompleteGenerateCode.class)
                .putExtra(Constants.coinsExtraKey, "2500").putExtra(Constants.dollarExtraKey, "$5");
        assertEquals("user@example.com", text(start(Invovay_Rewardable_CompleteGenerateCode.class, redeem), R.id.et_email_final));
    }

    @Test
    public void loginRefusesAnEmptyOrInvalidEmail() throws Exception {
        Activity login = login();
        // A blank email and one without "@" are both refused with their own toasts, no flag or
        // email is stored, and no screen starts.
        logIn(login, " ");
        assertEquals("Please Enter Email Address", ShadowToast.getTextOfLatestToast());
        logIn(login, "user.example.com");
        assertEquals("Please Enter Valid Email Address", ShadowToast.getTextOfLatestToast());
        assertEquals("", pref(Constants.PREF_KEY_LOGIN_DONE));
        assertEquals("", pref(Constants.emailKey));
        assertNull(next());
    }
}
