package unnamed;

import android.content.Context;

/**
 * The redeem screen's name for MessageUtils.
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        MessageUtils.showMessage(context, message);
    }
}
