/*
 * Handles the Boolean result of a location permission request with the same logging and
 * settings-guide decisions as LocationPermissionResultHandler. Grants are logged with an empty
 * action2, and denials are logged and may lead to system settings.
 */
package app.util7;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.utility.TextUtils;

import io.reactivex.functions.Consumer;

public final class LocationPermissionResultHandlerWithToast implements Consumer {

    public final int requestCode;
    public final String pageName;
    public final FragmentActivity activity;
    public final String permission;
    public final boolean enableGuide;
    public final boolean skipGuide;
    /**
     * When non-null, it runs instead of showSettingsGuide.
     */
    public final Runnable fallbackAction;

    @Override
    public final void accept(Object t) {
        int requestCode = this.requestCode;
        String pageName = this.pageName;
        FragmentActivity activity = this.activity;
        String permission = this.permission;
        boolean enableGuide = this.enableGuide;
        boolean skipGuide = this.skipGuide;
        Runnable fallbackAction = this.fallbackAction;
        // Casting and unboxing t throws if it is null or not a Boolean.
        if ((Boolean) t) {
            LocationPermissionLogger.logPermissionGranted(requestCode, pageName, "");
        } else {
            // The denial is logged before any guide decision, so it is recorded even when nothing
            // is shown.
            LocationPermissionLogger.logPermissionDenied(requestCode, pageName);
            boolean canNavigate = PermissionSettingsNavigator.shouldShowRationale(activity, permission);
            // The guide or fallback runs only when enableGuide is true, skipGuide is false and
            // shouldShowRationale is false; for example, a denial where rationale is still allowed
            // shows nothing beyond the log.
            if (enableGuide && !skipGuide && !canNavigate) {
                if (fallbackAction == null) {
                    PermissionSettingsNavigator.showSettingsGuide(activity, permission);
                } else {
                    fallbackAction.run();
                }
            }

            TextUtils.equals(permission, "android.permission.ACCESS_FINE_LOCATION");
        }
    }

    public LocationPermissionResultHandlerWithToast(int requestCode, String pageName, FragmentActivity activity,
                                              String permission, boolean enableGuide, boolean skipGuide,
                                              Runnable fallbackAction) {
        this.requestCode = requestCode;
        this.pageName = pageName;
        this.activity = activity;
        this.permission = permission;
        this.enableGuide = enableGuide;
        this.skipGuide = skipGuide;
        this.fallbackAction = fallbackAction;
    }

}
