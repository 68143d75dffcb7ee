/*
 * Robolectric tests for the receivers that end timed waits, re-arm alarms after boot and clear
 * date keys. The alarm helper stores an enabled flag and a start time some hours back in the app's
 * date format, then sends an explicit broadcast, so the receiver's own time comparison decides the
 * outcome. Each alarm test first checks a time just short of the wait, where nothing may change,
 * and then a time just past it, where both keys must be blanked, notification 12 must be posted
 * and the receiver must turn itself off.
 */
package com.selviren.amazon.gift.couponscode.generator;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver.Invovay_Rewardable_Alarmreciver3xPoints;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver.Invovay_Rewardable_DailyRewards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.Constants;

import static com.selviren.amazon.gift.couponscode.generator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private static Notification notification(int id) {
        // Returns null when no notification was posted under that id, which is what the
        // under-the-limit checks rely on.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static int state(Class<?> receiver) {
        // Reads the component's enabled setting from the package manager. The tests expect
        // DISABLED once a wait has finished.
        return app().getPackageManager().getComponentEnabledSetting(new ComponentName(app(), receiver));
    }

    /** Fires the receiver as its alarm does, with the stored start time the given hours ago. */
    private static void alarm(Class<?> receiver, String enabledKey, String timeKey, double hours) {
        pref(enabledKey, "1");
        pref(timeKey, hoursAgo(hours));
        app().sendBroadcast(new Intent(app(), receiver));
        idle();
    }

    @Test
    public void dailyRewardAlarmEndsTheWaitAfterADay() {
        // 23 hours is under a day, so the flag stays "1" and nothing is posted. 24.1 hours is past
        // a day, so both keys become "" and the title is the daily rewards string.
        alarm(Invovay_Rewardable_DailyRewards.class, Constants.dailyRewardsEnabled, Constants.dailyRewardsTime, 23);
        assertEquals("1", pref(Constants.dailyRewardsEnabled));
        assertNull(notification(12));

        alarm(Invovay_Rewardable_DailyRewards.class, Constants.dailyRewardsEnabled, Constants.dailyRewardsTime, 24.1);
        assertEquals("", pref(Constants.dailyRewardsEnabled));
        assertEquals("", pref(Constants.dailyRewardsTime));
        assertEquals(app().getString(R.string.dailyrewardsvideo),
                notification(12).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(Invovay_Rewardable_DailyRewards.class));
    }

    @Test
    public void threeXPointsAlarmEndsTheWaitAfterAnHour() {
        // 0.9 and 1.1 hours fall on either side of the one-hour wait.
        alarm(Invovay_Rewardable_Alarmreciver3xPoints.class, Constants.threeXPointsEnabled, Constants.threeXPointsStartTime, 0.9);
        assertEquals("1", pref(Constants.threeXPointsEnabled));
        assertNull(notification(12));

        alarm(Invovay_Rewardable_Alarmreciver3xPoints.class, Constants.threeXPointsEnabled, Constants.threeXPointsStartTime, 1.1);
        assertEquals("", pref(Constants.threeXPointsEnabled));
        assertEquals("", pref(Constants.threeXPointsStartTime));
        assertEquals(app().getString(R.string.threexpointstitle),
                notification(12).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(Invovay_Rewardable_Alarmreciver3xPoints.class));
    }

    @Test
    public void bootReArmsOnlyTheClaimedWaits() {
        // Only the daily rewards and lucky wheel waits are stored here. After boot exactly two
        // alarms must be scheduled, one naming each of those receivers. Short class names are
        // package-relative, which is why they start with a dot.
        pref(Constants.dailyRewardsEnabled, "1");
        pref(Constants.dailyRewardsTime, hoursAgo(2));
        pref(Constants.luckyWheelEnabled, "1");
        pref(Constants.luckyWheelTime, hoursAgo(2));
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        List<String> armed = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            armed.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName());
        }
        assertEquals(2, armed.size());
        assertTrue(armed.toString(), armed.contains(".Invovay_Rewardable_Reciver.Invovay_Rewardable_DailyRewards"));
        assertTrue(armed.toString(), armed.contains(".Invovay_Rewardable_Reciver.Invovay_Rewardable_LuckyWheel_Reciver"));
    }

    @Test
    public void dateChangeBlanksTheResetKeys() {
        for (String key : new String[]{Constants.dateResetPointsKey, Constants.dateResetVideoKey, Constants.dateResetSpinKey}) {
            pref(key, "12/15/2026");
        }
        app().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        idle();
        // The joined string is "" only if every one of the three keys was blanked.
        assertEquals("", pref(Constants.dateResetPointsKey) + pref(Constants.dateResetVideoKey) + pref(Constants.dateResetSpinKey));
    }
}
