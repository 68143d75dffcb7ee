/*
 * Sets the points, video and spin reset-date preference keys to empty strings on every broadcast
 * this receiver gets.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Constants;
import unnamed.PrefUtils;

public class Invovay_Rewardable_DateChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PrefUtils.put(context, Constants.dateResetPointsKey, "");
        PrefUtils.put(context, Constants.dateResetVideoKey, "");
        PrefUtils.put(context, Constants.dateResetSpinKey, "");

    }
}
