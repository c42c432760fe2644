/*
 * Wraps EasyPermissions for checking and requesting runtime permissions, and sorts the answer to a
 * request. onRequestPermissionsResult gathers the denied permissions and reports them once through
 * onPermissionsDenied. When the callback is itself an Activity and one of them is permanently
 * denied, it also calls onPermissionsRejected, which by default passes on to
 * onPermissionsDeniedForever.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/** Runtime permissions through EasyPermissions, reporting only the denied ones. */
public class PermissionUtil {

    public interface PermissionCallback {

        void onPermissionsDenied(int requestCode, List<String> perms);

        /** Denied with "don't ask again". */
        default void onPermissionsRejected(int requestCode, List<String> perms) {
            onPermissionsDeniedForever(requestCode, perms);
        }

        default void onPermissionsDeniedForever(int requestCode, List<String> perms) {
        }
    }

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        // grantResults is read at each index of permissions, so a shorter grantResults throws.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // If everything was granted, no callback method runs.
        if (denied.isEmpty()) {
            return;
        }
        callback.onPermissionsDenied(requestCode, denied);
        // A callback that is not an Activity never receives the permanent-denial call.
        if (callback instanceof Activity
                && EasyPermissions.somePermissionPermanentlyDenied((Activity) callback, denied)) {
            callback.onPermissionsRejected(requestCode, denied);
        }
    }
}
