/*
 * Forwards get and put unchanged to AppUtils, so the offer screen's writes land in the preference
 * file the other screens read.
 */
package unnamed;

import android.content.Context;

/**
 * The receivers' name for AppUtils' preferences.
 */
public class PrefUtils {

    public static String get(Context context, String key, String defaultValue) {
        return AppUtils.getString(context, key, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        AppUtils.putString(context, key, value);
    }
}
