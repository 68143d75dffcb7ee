/*
 * Every helper acts on the Robolectric application and its main looper. Helpers that cause work,
 * such as start and click, idle the looper before they return, so callers can assert straight
 * away. Preferences go through AppUtils with "" as the default, so the tests treat "" as meaning
 * unset or cleared. next takes intents off the queue of started activities, so each call yields a
 * later intent, or null once the queue is empty.
 */
package com.selviren.amazon.gift.couponscode.generator;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens the way the app does and reads what they leave: the next started screen, the
 * latest dialog, stored values and alarms.
 */
final class Screens {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, resume and visible. The idle then runs
        // anything those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the last started intent names, as the system would. */
    static Activity follow(Intent intent) throws ClassNotFoundException {
        // Throws ClassNotFoundException if the component class is missing, and asSubclass throws
        // ClassCastException if the class is not an Activity.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static String nextScreen() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitSeconds(int seconds) {
        // Moves the looper's clock forward and runs the delayed work that falls due in that time.
        // The splash tests use this to step through the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String pref(String key) {
        return AppUtils.getString(app(), key, "");
    }

    static void pref(String key, String value) {
        AppUtils.putString(app(), key, value);
    }

    /** A stored time as the app writes it, the given hours before now. */
    static String hoursAgo(double hours) {
        // For example, 1.5 hours is 5,400,000 ms back. The time is formatted to the second in the
        // default time zone, so it matches the format the receivers read.
        long millis = System.currentTimeMillis() - (long) (hours * 60 * 60 * 1000);
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(millis));
    }

    static ShadowAlarmManager.ScheduledAlarm alarm() {
        // Peeks at the earliest scheduled alarm without removing it, and returns null when none is
        // scheduled.
        return shadowOf((AlarmManager) app().getSystemService(Activity.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    static String alarmTarget() {
        // Returns the class named by the intent saved in the alarm's PendingIntent.
        return shadowOf(alarm().operation).getSavedIntent().getComponent().getClassName();
    }
}
