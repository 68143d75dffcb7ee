/*
 * Handles a package broadcast whose data URI carries a package name. It records that package and
 * its label in the applist table. If the name matches the stored pendingPackageName, it sets
 * packageRewardFlag to "true", posts a notification that opens the main activity, and adds
 * pointsEarned to totalPoints. Invovay_Rewardable_AlarmReceiver later clears the table and the
 * pending name, and an empty pending name matches no real package.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Class_Activity.Invovay_Rewardable_MainActivity;
import com.selviren.amazon.gift.couponscode.generator.R;

import unnamed.Constants;
import unnamed.DatabaseHelper;
import unnamed.PrefUtils;

public class Invovay_Rewardable_AppListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // For a "package:com.example" data URI this yields "com.example". A broadcast without data
        // makes getData return null and this line throws.
        String pack_name = intent.getData().getEncodedSchemeSpecificPart();

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        ContentValues contentValues = new ContentValues();
        // getAppName returns an empty string when the package is not found, so a row is still
        // inserted.
        contentValues.put("app_name", getAppName(context, pack_name));
        contentValues.put("package", pack_name);
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        database.insert("applist", null, contentValues);
        database.close();

        // The default is "" when nothing is pending.
        String package_interested_in = PrefUtils.get(context, Constants.pendingPackageName,"");

        if (package_interested_in.equalsIgnoreCase(pack_name)) {
            PrefUtils.put(context, Constants.packageRewardFlag, "true");
            Intent intent2 = new Intent(context, Invovay_Rewardable_MainActivity.class);
            PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher);

            NotificationCompat.Builder builder2;
            builder2 = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(icon)
                    .setContentTitle("Earn Point")
                    .setContentText("You have earn +" + PrefUtils.get(context, Constants.pointsEarned, "") + " point")
                    .setContentIntent(pendingIntent2)
                    .setAutoCancel(true);

            builder2.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder2.setVibrate(new long[]{1000, 1000});
            NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 0 is also used by the lucky wheel notification, so one replaces the other.
            notificationManager2.notify(0, builder2.build());

            // Only the pending package earns its points. Example: total "100" and earned "20"
            // store "120". A non-numeric stored value throws NumberFormatException.
            int curtotal = Integer.parseInt(PrefUtils.get(context,Constants.totalPoints,"0"));
            int curearn = Integer.parseInt(PrefUtils.get(context,Constants.pointsEarned,"0"));
            PrefUtils.put(context,Constants.totalPoints,String.valueOf(curtotal+curearn));
        }

    }

    /**
     * Looks up the user-visible label through PackageManager. A missing package prints the stack
     * trace and yields "".
     */
    private static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();

        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // getApplicationLabel returns a CharSequence, which is cast to String here.
        return (String) (ai != null ? pm.getApplicationLabel(ai) : "");
    }
}
