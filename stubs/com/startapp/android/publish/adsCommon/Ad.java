/** Stand-in for the ad SDK's ad handed to listeners: carries nothing. */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
