/** Stand-in for the ad SDK's rewarded video: the same object as wg under its long name. */
package unnamed;

public class RewardedVideoAd extends wg {
}
