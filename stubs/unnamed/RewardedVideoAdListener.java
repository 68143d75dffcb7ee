/** Stand-in for the ad SDK's rewarded video listener: named callbacks over the short ones of wh. */
package unnamed;

public interface RewardedVideoAdListener extends wh {

    void onAdLoaded();

    void onAdOpened();

    void onVideoStarted();

    void onAdClosed();

    void onRewarded(RewardItem rewardItem);

    void onAdFailed();

    void onAdFailedToLoad(int errorCode);

    void onVideoCompleted();

    @Override
    default void a() {
        onAdLoaded();
    }

    @Override
    default void b() {
        onAdOpened();
    }

    @Override
    default void c() {
        onVideoStarted();
    }

    @Override
    default void d() {
        onAdClosed();
    }

    @Override
    default void e() {
        onAdFailed();
    }

    @Override
    default void f() {
        onVideoCompleted();
    }

    @Override
    default void a(wf rewardItem) {
        onRewarded((RewardItem) rewardItem);
    }

    @Override
    default void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}
