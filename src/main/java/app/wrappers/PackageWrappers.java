package app.wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Access to the package manager of a context.
 */
public final class PackageWrappers {

    public static PackageManager packageManager(Context context) {
        return context.getPackageManager();
    }
}
