/*
 * Ends a four-hour lucky wheel wait. On BOOT_COMPLETED with luckyWheelEnabled "1", it restarts a
 * repeating RTC_WAKEUP alarm aimed at itself with a 1000 ms interval. Every broadcast compares the
 * stored luckyWheelTime with now, both in MM/dd/yyyy HH:mm:ss form. At four hours or more, it
 * clears the time and enabled keys, sets luckySpinCount to "0", posts notification 0 that opens
 * the wheel activity, and disables this receiver.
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

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_WheelActivity;
import com.selviren.amazon.gift.couponscode.generator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.Constants;
import unnamed.PrefUtils;

public class Invovay_Rewardable_LuckyWheel_Reciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // The alarm intent has no action, so getAction returns null and the call throws. The
        // exception is ignored so the hour check still runs.
        try {
            // After boot, restart the repeating alarm.
            if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {

                if (PrefUtils.get(context, Constants.luckyWheelEnabled,"").equalsIgnoreCase("1")) {

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, Invovay_Rewardable_LuckyWheel_Reciver.class), 0);
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, alarmIntent);
                }
            }
        } catch (Exception e) {
        }

        Calendar calendar = Calendar.getInstance();
        // Formatting then parsing the current time drops the milliseconds, so both sides compare
        // to the second.
        String str_date= new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(calendar.getTime());
        String time = PrefUtils.get(context, Constants.luckyWheelTime,"");


        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date oldDate;
        try {
            // An empty luckyWheelTime throws ParseException. The trace is printed and nothing
            // changes.
            oldDate = formatter.parse(time);
            Date currentDate = formatter.parse(str_date);
            long diff = currentDate.getTime() - oldDate.getTime();
            // Example: 4 h 30 min gives 4, and 28 h gives 28.
            long hours = (diff / (60 * 60 * 1000));

            // Example: stored 08:00:00, now 11:59:59 gives 3 hours. At 12:00:00 it is 4 and the
            // reset runs.
            if(hours>=4) {
                PrefUtils.put(context, Constants.luckyWheelTime,"");
                PrefUtils.put(context, Constants.luckyWheelEnabled,"");
                // The spin counter restarts at "0" together with the cleared timer keys.
                PrefUtils.put(context, Constants.luckySpinCount, "0");

                Intent intent2 = new Intent(context, Invovay_Rewardable_WheelActivity.class);
                // The notification opens the wheel activity rather than the main activity.
                PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder;
                builder = new NotificationCompat.Builder(context        )
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getResources().getString(R.string.luckywheel))
                        .setContentText(context.getResources().getString(R.string.luckywheeldesc))
                        .setContentIntent(pendingIntent2)
                        .setAutoCancel(true);


                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                builder.setVibrate(new long[] { 1000, 1000});
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 0 is shared with the app-install reward notification, so one replaces the
                // other.
                notificationManager.notify(0, builder.build());

                PackageManager pm2 = context.getPackageManager();
                // Disabling stops the still-scheduled alarm from reaching this receiver. The alarm
                // itself is not cancelled.
                pm2.setComponentEnabledSetting(
                        new ComponentName(context, Invovay_Rewardable_LuckyWheel_Reciver.class),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
