/*
 * Builds the offer list from a CSV asset chosen by the OFFER_TYPE extra and passes a tapped row to
 * takeOffer. The parsed rows in offers keep the same order as the displayed titles, which is what
 * lets the tapped position index straight into them. takeOffer writes the package, its points and
 * a "false" reward flag through PrefUtils, schedules a one-shot alarm, then opens the package's
 * store page.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver.Invovay_Rewardable_AlarmReceiver;
import com.selviren.amazon.gift.couponscode.generator.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.Constants;
import unnamed.PrefUtils;

/**
 * Lists the app-install offers of the category named by the OFFER_TYPE extra, read from
 * assets/offers/CATEGORY.csv (name,package,points a line). Taking one records it as pending, opens
 * its store page and arms Invovay_Rewardable_AlarmReceiver to let it lapse.
 */
public class Invovay_Rewardable_Offer_Activity extends AppCompatActivity {
    ListView offerList;
    /**
     * Each entry is one CSV line split on commas: index 0 is the display name, 1 the package and 2
     * the points.
     */
    final List<String[]> offers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invovay_rewardable_offer_activity);

        List<String> titles = new ArrayList<>();
        // try-with-resources closes the reader even when a read fails. On an IOException,
        // including a missing asset, the stack trace is printed and the list keeps the rows read
        // before the failure. A missing extra concatenates as offers/null.csv.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getAssets().open("offers/" + getIntent().getStringExtra(Constants.OFFER_TYPE) + ".csv")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] offer = line.split(",");
                offers.add(offer);
                // For example, the line Foo,com.foo,50 shows as Foo with "Install and earn +50
                // point" on the line below.
                titles.add(offer[0] + "\nInstall and earn +" + offer[2] + " point");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        offerList = (ListView) findViewById(R.id.lv_offers);
        offerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        offerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                takeOffer(offers.get(position));
            }
        });
    }

    private void takeOffer(String[] offer) {
        PrefUtils.put(this, Constants.pendingPackageName, offer[1]);
        PrefUtils.put(this, Constants.pointsEarned, offer[2]);
        PrefUtils.put(this, Constants.packageRewardFlag, "false");

        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent myIntent = new Intent(getApplicationContext(), Invovay_Rewardable_AlarmReceiver.class);
        // Request code 0 with the same receiver intent gives the same PendingIntent on every call,
        // so the alarm set below replaces any earlier one instead of adding a second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, myIntent, 0);
        // The lapse comes OFFER_EXPIRY_MILLIS from now: 24 × 60 × 60 × 1000 = 86,400,000 ms, one
        // day.
        alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + Constants.OFFER_EXPIRY_MILLIS, pendingIntent);

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + offer[1])));
    }
}
