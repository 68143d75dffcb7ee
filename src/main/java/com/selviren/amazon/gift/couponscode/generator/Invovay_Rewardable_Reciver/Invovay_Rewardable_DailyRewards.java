/*
 * Ends a one-day wait for the daily rewards offer. After BOOT_COMPLETED with dailyRewardsEnabled
 * "1", it restarts a repeating RTC_WAKEUP alarm that targets this receiver every 1000 ms. Each
 * broadcast parses the stored dailyRewardsTime and the current time in MM/dd/yyyy HH:mm:ss form.
 * Once a full day has passed, it clears both keys, posts notification 12 that opens the main
 * activity, and disables this receiver. Unlike the 3x points receiver, the boot path does not
 * re-enable the component.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_MainActivity;
import com.selviren.amazon.gift.couponscode.generator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.Constants;
import unnamed.PrefUtils;

public class Invovay_Rewardable_DailyRewards extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Alarm intents here carry no action, so getAction returns null and the call throws. The
        // empty catch lets the day check run anyway.
        try {
            // After boot, restart the repeating alarm.
            if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {

                if (PrefUtils.get(context, Constants.dailyRewardsEnabled,"").equalsIgnoreCase("1")) {

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, Invovay_Rewardable_DailyRewards.class), 0);
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, alarmIntent);
                }
            }
        } catch (Exception e) {
        }

        Calendar calendar = Calendar.getInstance();
        // Round-tripping the current time through text drops the milliseconds, matching the
        // precision of the stored time.
        String str_date= new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(calendar.getTime());
        String time = PrefUtils.get(context, Constants.dailyRewardsTime,"");


        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date oldDate;
        try {
            // An empty or missing dailyRewardsTime throws ParseException, which is printed and
            // ends the broadcast without change.
            oldDate = formatter.parse(time);
            Date currentDate = formatter.parse(str_date);
            long diff = currentDate.getTime() - oldDate.getTime();
            // Example: 1 day 23 h gives days 1, and 23 h 59 min gives 0. A stored time later than
            // now gives a negative diff, so days stays below 1 and no reward fires.
            long days = (diff / (24 * 60 * 60 * 1000));

            if(days>=1) {
                // Clearing the time makes later broadcasts fail to parse and stop.
                PrefUtils.put(context, Constants.dailyRewardsEnabled,"");
                PrefUtils.put(context, Constants.dailyRewardsTime,"");

                Intent intent2 = new Intent(context, Invovay_Rewardable_MainActivity.class);
                PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder;
                builder = new NotificationCompat.Builder(context        )
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getResources().getString(R.string.dailyrewardsvideo))
                        .setContentText(context.getResources().getString(R.string.dailyrewardsvideodescription))
                        .setContentIntent(pendingIntent2)
                        .setAutoCancel(true);


                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                builder.setVibrate(new long[] { 1000, 1000});
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 12 is shared with the 3x points notification, so one replaces the other.
                notificationManager.notify(12, builder.build());

                PackageManager pm2 = context.getPackageManager();
                // Disabling stops deliveries to this receiver. The repeating alarm is not
                // cancelled here.
                pm2.setComponentEnabledSetting(
                        new ComponentName(context, Invovay_Rewardable_DailyRewards.class),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
