/*
 * Initializes the StartApp and Google Mobile Ads SDKs when Android creates this Application
 * subclass, which happens before any activity, service or receiver of the app runs.
 */
package com.selviren.amazon.gift.couponscode.generator.Invovay_Rewardable_Constant_Data;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import unnamed.Constants;

public class Invovay_Rewardable_App extends Application {

    /**
     * Application id passed to MobileAds.initialize in onCreate. It is public and static, so other
     * classes can read it.
     */
    public static String admobAppId = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    @Override
    public void onCreate() {

        super.onCreate();

        // Initiallize StartAppSDK
        StartAppSDK.init(this, Constants.startAppId, true);

        MobileAds.initialize(this, admobAppId);
    }
}
