/** Stand-in for the ad SDK's reward item: carries no coins, the app counts its own. */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
