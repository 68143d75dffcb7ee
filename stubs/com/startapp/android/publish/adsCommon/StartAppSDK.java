/** Stand-in for the ad SDK's start-up call: starts nothing. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean option) {
    }
}
