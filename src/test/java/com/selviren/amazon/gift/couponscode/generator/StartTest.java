/*
 * Tests the splash screen's timed hand-off. After a delay of more than four and at most five
 * seconds, it opens the welcome, login or dashboard screen depending on two preference flags. A
 * splash that is destroyed before the delay ends must open nothing.
 */
package com.selviren.amazon.gift.couponscode.generator;

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_Login_Activity;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_MainActivity;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_Splesh_Activity;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_Welcome_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.Constants;

import static com.selviren.amazon.gift.couponscode.generator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private String splashOpens() {
        start(Invovay_Rewardable_Splesh_Activity.class);
        // Nothing has started at 4 s and a screen has started by 5 s, so the delay lies in (4, 5]
        // seconds of looper time.
        waitSeconds(4);
        assertNull(next());
        waitSeconds(1);
        return nextScreen();
    }

    @Test
    public void splashOpensWelcomeThenLoginThenDashboard() {
        // Each call starts a fresh splash. With no flags it opens welcome, with welcome seen it
        // opens login, and with both flags set it opens the dashboard.
        assertEquals(Invovay_Rewardable_Welcome_Activity.class.getName(), splashOpens());
        pref(Constants.PREF_KEY_WELCOME_SEEN, "1");
        assertEquals(Invovay_Rewardable_Login_Activity.class.getName(), splashOpens());
        pref(Constants.PREF_KEY_LOGIN_DONE, "1");
        assertEquals(Invovay_Rewardable_MainActivity.class.getName(), splashOpens());
    }

    @Test
    public void splashLeftBeforeItsTimeOpensNothing() {
        ActivityController<Invovay_Rewardable_Splesh_Activity> splash = Robolectric.buildActivity(Invovay_Rewardable_Splesh_Activity.class).setup();
        waitSeconds(1);
        // The splash is torn down after 1 s, and the clock then runs 5 s more, well past the
        // delay, with no screen allowed to start.
        splash.pause().stop().destroy();
        waitSeconds(5);
        assertNull(next());
    }
}
