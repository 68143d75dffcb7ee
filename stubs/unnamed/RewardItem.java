/** Stand-in for the ad SDK's reward item: carries no coins, the app counts its own. */
package unnamed;

public class RewardItem extends wf {
}
