/** Stand-in for the ad SDK's reward item (short name; RewardItem is the same type). Carries no coins. */
package unnamed;

public class wf {
}
