/*
 * Reports whether a runtime permission is granted. It returns false for an empty permission name,
 * a null context, a denial on API 23 or above, and any exception thrown during the check.
 */
package app.imagesave;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.velbeno.utility.TextUtils;

public final class PermissionChecker {

    public static boolean hasPermission(final Context context, final String str)
    {
        boolean flag = false;
        if (TextUtils.isEmpty(str))
        {
            return false;
        }
        if (context == null)
        {
            return false;
        }
        try
        {
            // Below API 23 permissions are granted at install time, so the check is skipped and
            // the result is true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED)
            {
                return flag;
            }
            flag = true;
        }
        catch (Exception exception)
        {
            // a failed check counts as not granted
        }
        return flag;
    }

}
