package toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** A short toast; nothing when the screen is already gone (null context). */
    public static void show(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
