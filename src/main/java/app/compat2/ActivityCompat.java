/*
 * Requests runtime permissions from an activity and hands back the results. Before any request,
 * every permission string is checked for null or empty. On Marshmallow and later, the activity's
 * validator checks the request code and then the platform request is made. On older releases, the
 * current grant state of each permission is read from the package manager on the main thread and
 * passed to the activity's result callback.
 */
package app.compat2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class ActivityCompat extends ContextCompat {

    public static final int defaultRequestCode = 0;

    public static void requestPermissionsCompat(final Activity activity, final String[] permissions, final int requestCode) {

        for (final String permission : permissions) {
            // TextUtils.isEmpty is true for null as well as "", so this one check rejects both;
            // the whole array is checked before anything is requested.
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
            activity.requestPermissions(permissions, requestCode);
        } else {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public void run() {
                    int[] grantResults = new int[permissions.length];
                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    int permissionCount = permissions.length;

                    for (int i = 0; i < permissionCount; ++i) {
                        // grantResults[i] lines up with permissions[i], and each value is whatever
                        // checkPermission reports for this package; no prompt is shown.
                        grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    }

                    ((OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            });
        }

    }

    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface RequestCodeValidator {
        void validateRequestPermissionsRequestCode(int requestCode);
    }
}
