/*
 * Forwards getString and setString unchanged to AppUtils, so its values are the same ones AppUtils
 * and PrefUtils read.
 */
package unnamed;

import android.content.Context;

/**
 * The redeem screens' name for AppUtils' preferences.
 */
public class PrefUtil {

    public static String getString(Context context, String key, String defaultValue) {
        return AppUtils.getString(context, key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        AppUtils.putString(context, key, value);
    }
}
