/*
 * Checks whether this process holds a permission and, if the permission maps to an app op, whether
 * that op is allowed. It returns 0 for granted, -1 for a denied permission or an unresolvable
 * package, and -2 when an op check does not return 0.
 */
package compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import app.compat2.AppOpsCompat;

import java.util.Objects;

public final class PermissionChecker {
    public static int checkOp(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(str, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
            return -1;
        }
        // Below API level M no op is looked up, so a granted permission returns 0 right away.
        String permissionToOp = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AppOpsManager.permissionToOp(str) : null;
        if (permissionToOp == null) {
            return 0;
        }
        if (packageName == null) {
            // Without a context package name, the first package listed for this uid stands in.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        // A name taken from the uid's package list differs from the context's null name, so that
        // case skips this branch and goes to the proxy note at the end.
        if (android.os.Process.myUid() == myUid && Objects.equals(context.getPackageName(), packageName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppOpsManager appOpsManager = AppOpsCompat.AppOpsHelper.getAppOpsManager(context);
                int checkOpNoThrow = AppOpsCompat.AppOpsHelper.checkOpNoThrow(appOpsManager, permissionToOp, Binder.getCallingUid(), packageName);
                // Both checks must return 0: first for the calling uid with the package, then for
                // this uid with the context's op package.
                return (checkOpNoThrow == 0 && (checkOpNoThrow = AppOpsCompat.AppOpsHelper.checkOpNoThrow(appOpsManager, permissionToOp, myUid, AppOpsCompat.AppOpsHelper.getOpPackage(context))) == 0) ? 0 : -2;
            }
            return AppOpsCompat.noteProxyOp(context, permissionToOp, packageName) == 0 ? 0 : -2;
        }
        return AppOpsCompat.noteProxyOp(context, permissionToOp, packageName) == 0 ? 0 : -2;
    }
}
