/*
 * Tests the lucky wheel screen and its receiver. Each spin adds a prize from WHEEL_PRIZES and
 * counts up to LUCKY_WHEEL_SPINS. The last spin stores the enabled flag, enables the receiver and
 * arms an alarm that targets it. The receiver keeps the count when the stored time is 1 hour old.
 * At 5 hours it resets the count to "0", posts a notification that opens the wheel and disables
 * itself.
 */
package com.selviren.amazon.gift.couponscode.generator;

import android.app.*;
import android.content.ComponentName;
import android.content.Intent;

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.*;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver.Invovay_Rewardable_LuckyWheel_Reciver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;

import unnamed.Constants;

import static android.content.pm.PackageManager.*;
import static com.selviren.amazon.gift.couponscode.generator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class WheelTest {

    private static final ComponentName RECEIVER = new ComponentName(app(), Invovay_Rewardable_LuckyWheel_Reciver.class);
    private static final String SPINS = String.valueOf(Constants.LUCKY_WHEEL_SPINS);

    private static int receiverState() {
        return app().getPackageManager().getComponentEnabledSetting(RECEIVER);
    }

    @Test
    public void spinsPayPrizesAndTheLastLocksTheWheel() throws Exception {
        pref(Constants.REFERRAL_CODE_SHOWN, "1");
        click(start(Invovay_Rewardable_MainActivity.class), R.id.iv_lucky_spin);
        Activity wheel = follow(next());
        int coins = 0;
        // No alarm may be armed before any spin. Each prize is the coin gain since the last spin:
        // if coins is 30 and the stored balance reads 50, the prize is 20, which must appear in
        // WHEEL_PRIZES.
        for (int spin = 1; spin <= Constants.LUCKY_WHEEL_SPINS; spin++) {
            assertNull(alarm());
            click(wheel, R.id.tv_spin);
            int prize = Integer.parseInt(pref(Constants.COINS)) - coins;
            coins += prize;
            assertTrue(prize + " is no prize", Arrays.stream(Constants.WHEEL_PRIZES).anyMatch(p -> p == prize));
            assertEquals("You have earn +" + prize + " point", text(dialog(), R.id.tv_earn_point));
            assertEquals(String.valueOf(spin), pref(Constants.luckySpinCount));
        }
        assertEquals("1", pref(Constants.luckyWheelEnabled));
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, receiverState());
        assertEquals(RECEIVER.getClassName(), alarmTarget());
        // Firing the alarm straight after the last spin must leave the count at the maximum, so
        // the wheel stays locked.
        shadowOf((AlarmManager) app().getSystemService(Activity.ALARM_SERVICE)).fireAlarm(alarm());
        idle(); // the time stored is now, so the alarm's first firing keeps the wheel locked
        assertEquals(SPINS, pref(Constants.luckySpinCount));

        // A spin after the last one only shows a toast, leaves the coins unchanged and opens no
        // new dialog, so the latest dialog is still the same object.
        Dialog last = dialog();
        click(wheel, R.id.tv_spin);
        assertEquals("No spins left. Come back later", getTextOfLatestToast());
        assertEquals(String.valueOf(coins), pref(Constants.COINS));
        assertSame(last, dialog());
    }

    @Test
    public void receiverGivesSpinsBackOnlyAfterFourHours() {
        ShadowNotificationManager notes = shadowOf((NotificationManager) app().getSystemService(Activity.NOTIFICATION_SERVICE));
        pref(Constants.luckySpinCount, SPINS);
        // Sets up the state the last spin leaves behind: a full count and an enabled receiver.
        app().getPackageManager().setComponentEnabledSetting(RECEIVER, COMPONENT_ENABLED_STATE_ENABLED, DONT_KILL_APP);

        pref(Constants.luckyWheelTime, hoursAgo(1));
        app().sendBroadcast(new Intent().setComponent(RECEIVER));
        idle();
        assertEquals(SPINS, pref(Constants.luckySpinCount));
        assertEquals(0, notes.size());

        // A start time 5 hours back ends the wait. The count goes to "0", the notification's
        // intent opens the wheel activity, and the receiver disables itself.
        pref(Constants.luckyWheelTime, hoursAgo(5));
        app().sendBroadcast(new Intent().setComponent(RECEIVER));
        idle();
        assertEquals("0", pref(Constants.luckySpinCount));
        assertEquals(Invovay_Rewardable_WheelActivity.class.getName(),
                shadowOf(notes.getNotification(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, receiverState());
    }
}
