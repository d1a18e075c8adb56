/*
 * Thin wrappers around AppOpsManager for checking and noting app-op use by package, with fixed
 * fallbacks when the manager or API level is missing.
 */
package app.compat2;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public final class AppOpsCompat {

    public static class AppOpsHelper {
        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static String getOpPackage(Context context) {
            return context.getOpPackageName();
        }

        public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
            // A null manager yields 1 without any call, so callers always get a plain int here.
            if (manager == null)
                return 1;
            return manager.checkOpNoThrow(op, uid, packageName);
        }

    }

    public static int noteProxyOp(final Context context, final String op, final String packageName) {
        // Below Marshmallow no proxy note is made and 1 is returned; from M on, the service is
        // fetched on each call and its result returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        return 1;
    }

}
