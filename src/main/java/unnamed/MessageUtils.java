/*
 * Shows the given text as a short Toast, used for validation and error messages.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message on screen.
 */
public class MessageUtils {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
