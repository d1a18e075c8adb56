/*
 * Resolves an activity's declared parent and builds an Intent to go up to it.
 * getParentActivityName reads the ActivityInfo, preferring the platform parentActivityName
 * attribute and falling back to android.support.PARENT_ACTIVITY meta-data. Both intent builders
 * call it twice: once to find the parent, and once on the parent itself. If the parent has no
 * parent of its own they build a main-activity intent, and otherwise a plain component intent.
 */
package app.compat2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NavUtils {

    @Nullable
    public static Intent getParentIntent(@NonNull Activity sourceActivity) {
        // The platform's own resolution is tried first, and the manifest is only read when it
        // gives null.
        Intent result = sourceActivity.getParentActivityIntent();
        if (result != null) {
            return result;
        }
        final String parentActivityName;
        try {
            parentActivityName = getParentActivityName(sourceActivity,
                    sourceActivity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // A source activity missing from the package manager is treated as a caller error, not
            // as a null result.
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }
        final ComponentName target =
                new ComponentName(sourceActivity, parentActivityName);
        try {
            return getParentActivityName(sourceActivity, target) == null
                    ? Intent.makeMainActivity(target)
                    : new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            // Unlike the lookup above, a parent that cannot be found yields null here.
            return null;
        }
    }

    @Nullable
    public static Intent getParentIntentForComponent(
            @NonNull Context context, @NonNull ComponentName componentName)
            throws PackageManager.NameNotFoundException {

        final String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        final ComponentName target =
                new ComponentName(componentName.getPackageName(), parentActivityName);
        return getParentActivityName(context, target) == null
                ? Intent.makeMainActivity(target)
                : new Intent().setComponent(target);
    }

    @Nullable
    public static String getParentActivityName(@NonNull Context context,
                                               @NonNull ComponentName componentName) throws PackageManager.NameNotFoundException {
        // GET_META_DATA | MATCH_DISABLED_COMPONENTS, plus direct-boot match flags on newer releases
        int flags = 640;
        // Checks run newest release first, so on Q and later the Q value is used and not the N
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            flags = 269222528;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            flags = 787072;
        }
        final PackageManager pm = context.getPackageManager();
        final ActivityInfo info = pm.getActivityInfo(componentName, flags);
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }

        if (info.metaData == null) {
            return null;
        }
        final String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }

        // A leading dot marks a relative name: with context package "pkg" and value ".Main", the
        // result is "pkg.Main".
        if (parentActivity.charAt(0) == '.') {
            return context.getPackageName() + parentActivity;
        }
        return parentActivity;
    }

}
