/*
 * Ends a one-hour 3x points period. On BOOT_COMPLETED, if threeXPointsEnabled is "1", it
 * re-enables this receiver and restarts a repeating RTC_WAKEUP alarm aimed at itself with a 1000
 * ms interval. On every broadcast it compares the stored threeXPointsStartTime with the current
 * time, both in MM/dd/yyyy HH:mm:ss form. The stored value must be in exactly that form, or
 * parsing fails and nothing happens. Once at least one hour has passed, it clears both keys, posts
 * notification 12 that opens the main activity, and disables this receiver component.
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

public class Invovay_Rewardable_Alarmreciver3xPoints extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The alarm's intent is built without an action, so getAction returns null and equals
        // throws. The empty catch swallows this so the time check below still runs.
        try {
            // if BOOT_COMPLETE service then enable the service.
            if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {

                if (PrefUtils.get(context, Constants.threeXPointsEnabled,"").equalsIgnoreCase("1")) {

                    PackageManager pm2 = context.getPackageManager();
                    // Re-enabling is needed because the hour-expired branch below disables this
                    // component.
                    pm2.setComponentEnabledSetting(
                            new ComponentName(context, Invovay_Rewardable_Alarmreciver3xPoints.class),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);


                    AlarmManager alarmManager2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    PendingIntent alarmIntent2 = PendingIntent.getBroadcast(context, 0, new Intent(context, Invovay_Rewardable_Alarmreciver3xPoints.class), 0);
                    // The first broadcast is due at once, and later ones repeat, so the hour check
                    // below keeps running after boot.
                    alarmManager2.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, alarmIntent2);

                }
            }
        } catch (Exception e) {
        }

        Calendar calendar = Calendar.getInstance();
        // Formatting the current time to text and parsing it back drops the milliseconds, so both
        // dates compare at whole-second precision.
        String str_date= new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(calendar.getTime());
        String time = PrefUtils.get(context, Constants.threeXPointsStartTime,"");


        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date oldDate;
        try {
            // An empty stored time, as left after the period ends, makes parse throw
            // ParseException. The catch below prints it and nothing else happens.
            oldDate = formatter.parse(time);
            Date currentDate = formatter.parse(str_date);
            long diff = currentDate.getTime() - oldDate.getTime();
            // Example: diff 5,400,000 ms gives hours 1, minutes 30, seconds 0. Hours do not wrap
            // at 24.
            long hours = (diff / (60 * 60 * 1000));
            // seconds and minutes are computed, but only hours is tested.
            long seconds = (diff / 1000) % 60;
            long minutes = (diff / (60 * 1000) % 60);

            // Example: started 10:15:00, now 11:14:59 gives diff 3,599,000 ms and hours 0. At
            // 11:15:00 hours becomes 1 and the period ends.
            if(hours>=1) {
                // Clearing the start time makes later broadcasts fail to parse and stop, even if
                // one arrives before the disable below takes effect.
                PrefUtils.put(context, Constants.threeXPointsEnabled,"");
                PrefUtils.put(context, Constants.threeXPointsStartTime,"");

                Intent intent2 = new Intent(context, Invovay_Rewardable_MainActivity.class);
                PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder;
                builder = new NotificationCompat.Builder(context        )
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getResources().getString(R.string.threexpointstitle))
                        .setContentText(context.getResources().getString(R.string.threexpointsdescription))
                        .setContentIntent(pendingIntent2)
                        .setAutoCancel(true);


                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                builder.setVibrate(new long[] { 1000, 1000});
                NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 12 is also used by the daily rewards notification, so one replaces the other
                // if both are shown.
                notificationManager2.notify(12, builder.build());

                PackageManager pm2 = context.getPackageManager();
                // Disabling the component stops this receiver from getting the broadcasts. The
                // repeating alarm itself is not cancelled here.
                pm2.setComponentEnabledSetting(
                        new ComponentName(context, Invovay_Rewardable_Alarmreciver3xPoints.class),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
