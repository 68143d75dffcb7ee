/*
 * Robolectric tests for the offer list screen and the package-added receiver, checked through
 * stored preferences, alarms, notifications and the applist table. takeOffer opens the list with a
 * given intent and clicks one row, which leaves a pending package, its points, a store intent and
 * a one-shot expiry alarm. installed then delivers a package-added broadcast to the receiver the
 * manifest resolves, and applist reads back the rows that receiver wrote. Each test depends on the
 * row order the offer screen builds: row 0 is the word puzzle, row 1 is "Daily Planner" and row 2
 * is the photo frames package.
 */
package com.selviren.amazon.gift.couponscode.generator;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.ListView;

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.*;
import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.Constants;
import unnamed.DatabaseHelper;

import static com.selviren.amazon.gift.couponscode.generator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfferTest {

    /**
     * Clicks row i by passing its laid-out child view, its position and its id, then idles the
     * looper so the click's preferences, alarm and started intent exist before the caller asserts.
     * getChildAt counts only laid-out children, so i must be a row that is on screen.
     */
    private static ListView takeOffer(Intent offers, int i) {
        ListView list = start(Invovay_Rewardable_Offer_Activity.class, offers).findViewById(R.id.lv_offers);
        list.performItemClick(list.getChildAt(i), i, i);
        idle();
        return list;
    }

    private static Intent hotOffers() {
        return new Intent(app(), Invovay_Rewardable_Offer_Activity.class).putExtra(Constants.OFFER_TYPE, "hotoffers");
    }

    // Robolectric registers manifest receivers without their data schemes: send to the one the manifest resolves
    private static void installed(String pkg) {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg));
        List<ResolveInfo> found = app().getPackageManager().queryBroadcastReceivers(added, 0);
        // The broadcast below is sent explicitly to the first resolved receiver, so this check
        // stops the test from quietly delivering to some other class if the manifest order
        // changes.
        assertEquals(Invovay_Rewardable_AppListener.class.getName(), found.get(0).activityInfo.name);
        app().sendBroadcast(added.setClassName(app(), found.get(0).activityInfo.name));
        idle();
    }

    private static List<String> applist() {
        List<String> rows = new ArrayList<>();
        // try-with-resources closes the cursor and then the database. Each row becomes
        // "app_name|package", so an empty name reads as "|com.other.app".
        try (SQLiteDatabase db = new DatabaseHelper(app()).getReadableDatabase();
             Cursor c = db.rawQuery("SELECT app_name, package FROM applist", null)) {
            while (c.moveToNext()) rows.add(c.getString(0) + "|" + c.getString(1));
        }
        return rows;
    }

    @Test
    public void offerTilesListHotOffersAndTakingOneOpensStoreAndArmsExpiry() throws Exception {
        pref(Constants.REFERRAL_CODE_SHOWN, "1");
        Activity dashboard = start(Invovay_Rewardable_MainActivity.class);
        Intent offers = null;
        // All three tiles must open the same list with the "hotoffers" type. offers keeps the
        // intent from the last tile, and the test reuses it to start the list.
        for (int tile : new int[]{R.id.iv_hot_offer, R.id.iv_diamond_offer, R.id.iv_supper_offer}) {
            click(dashboard, tile);
            offers = next();
            assertEquals(Invovay_Rewardable_Offer_Activity.class.getName(), offers.getComponent().getClassName());
            assertEquals("hotoffers", offers.getStringExtra(Constants.OFFER_TYPE));
        }
        // The time is read before the click, so the alarm must fire no earlier than before +
        // OFFER_EXPIRY_MILLIS. The 60 s bound allows for time spent in the test: a trigger 200 ms
        // after that point gives late = 200 and passes.
        long before = System.currentTimeMillis();
        ListView list = takeOffer(offers, 1);
        assertEquals(3, list.getCount());
        assertTrue(list.getItemAtPosition(1).toString().startsWith("Daily Planner"));
        assertEquals("com.example.dailyplanner", pref(Constants.pendingPackageName));
        assertEquals("150", pref(Constants.pointsEarned));
        assertEquals("false", pref(Constants.packageRewardFlag));
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.dailyplanner", store.getDataString());
        assertEquals(Invovay_Rewardable_AlarmReceiver.class.getName(), alarmTarget());
        // An interval of 0 means the alarm was set once rather than as a repeating alarm.
        assertEquals(0, alarm().interval);
        long late = alarm().triggerAtTime - before - Constants.OFFER_EXPIRY_MILLIS;
        assertTrue("late by " + late, late >= 0 && late < 60_000);
    }

    @Test
    public void installOfThePendingPackageAloneEarnsItsPoints() {
        ShadowNotificationManager notes = shadowOf((NotificationManager) app().getSystemService(Activity.NOTIFICATION_SERVICE));
        pref(Constants.COINS, "40");
        takeOffer(hotOffers(), 0);
        // Installing a package other than the pending one posts no notification, leaves coins at
        // 40 and keeps the flag "false", although its row is still recorded.
        installed("com.other.app");
        assertEquals(0, notes.size());
        assertEquals("40", pref(Constants.COINS));
        assertEquals("false", pref(Constants.packageRewardFlag));

        // Row 0's package pays its 100 points, so 40 + 100 = 140. Both installs appear in applist
        // in the order they happened.
        installed("com.example.wordpuzzle");
        assertEquals("140", pref(Constants.COINS));
        assertEquals("true", pref(Constants.packageRewardFlag));
        assertEquals("You have earn +100 point", notes.getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(List.of("|com.other.app", "|com.example.wordpuzzle"), applist());
    }

    @Test
    public void expiryAlarmForgetsThePendingOffer() {
        takeOffer(hotOffers(), 2);
        installed("com.example.photoframes");
        // Firing the armed expiry alarm must clear the pending package, reset the flag to "false"
        // and delete the applist row that the install above added.
        shadowOf((AlarmManager) app().getSystemService(Activity.ALARM_SERVICE)).fireAlarm(alarm());
        idle();
        assertEquals("", pref(Constants.pendingPackageName));
        assertEquals("false", pref(Constants.packageRewardFlag));
        assertEquals(List.of(), applist());
    }
}
