/*
 * Clears the pending-install reward state in preferences and empties the applist table on every
 * broadcast it receives. This drops the package rows that Invovay_Rewardable_AppListener inserted.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import unnamed.Constants;
import unnamed.DatabaseHelper;
import unnamed.PrefUtils;

public class Invovay_Rewardable_AlarmReceiver extends BroadcastReceiver {
    DatabaseHelper dbHelper;
    SQLiteDatabase database;

    @Override
    public void onReceive(Context context, Intent intent) {
        PrefUtils.put(context,Constants.packageRewardFlag,"false");
        PrefUtils.put(context,Constants.pendingPackageName,"");

        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();

        // A null where clause deletes every row.
        database.delete("applist", null, null);
        dbHelper.close();

    }
}
