/** Stand-in for the ad SDK's ad manager: every call does nothing. */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class AdManager {

    public static void init() {
    }

    public static void init(Context context) {
    }

    public static void initialize() {
    }

    public static void loadAds(Activity activity) {
    }
}
