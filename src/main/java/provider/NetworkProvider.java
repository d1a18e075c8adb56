/*
 * Static package-info lookup through AppContextHolder.appContext, which must be set first; an
 * unknown package name throws NameNotFoundException.
 */
package provider;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velbeno.utility.AppContextHolder;

/**
 * Package manager lookups through the application context.
 */
public final class NetworkProvider {

    private NetworkProvider() {
    }

    public static PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return AppContextHolder.appContext.getPackageManager().getPackageInfo(packageName, flags);
    }
}
