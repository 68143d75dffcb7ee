/*
 * Wraps the private preference file "rewards", a connectivity check and a single app-wide progress
 * dialog. Every screen reaches the preferences through getString and putString or their aliases.
 * The pairs getPref/savePref and showLoading/dismissLoading forward unchanged to the main methods.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's one preference file, the network check and the one loading dialog.
 */
public class AppUtils {

    private static final String PREFS_NAME = "rewards";
    /**
     * Static, so only one loading dialog is tracked at a time, across all screens.
     */
    private static ProgressDialog progressDialog;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and saves to disk in the background, so a
        // getString right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getPref(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static void savePref(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network counts as offline, and so does a network that exists but is not
        // connected.
        return network != null && network.isConnected();
    }

    public static void showProgressDialog(Context context, String message) {
        // Any earlier dialog is dismissed first so the static field never loses track of one still
        // on screen.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void showLoading(Context context, String message) {
        showProgressDialog(context, message);
    }

    public static void dismissLoading() {
        hideProgressDialog();
    }
}
