/** Stand-in for the ad SDK's rewarded video listener (short name; RewardedVideoAdListener is the same type). */
package unnamed;

/**
 * Callbacks as the stand-in uses them:
 * a() loaded, e() failed to load, then on show(): b() opened, c() started,
 * f() completed, a(wf) rewarded, d() closed. a(int) is never called by the stand-in.
 */
public interface wh {

    void a();

    void b();

    void c();

    void d();

    void e();

    void f();

    void a(wf rewardItem);

    void a(int errorCode);
}
