/*
 * Handles the Boolean result of a location permission request with the same decisions as
 * LocationPermissionWeakResultHandler. The activity is held weakly, grants are logged with the
 * supplied action2, and denials are logged and may lead to system settings while the activity
 * still exists.
 */
package app.util7;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.utility.TextUtils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public final class LocationPermissionWeakResultHandlerWithToast implements Consumer {

    public final int requestCode;
    public final String pageName;
    public final String action2;
    /**
     * Read once per result; the referent may already be cleared when the result arrives.
     */
    public final WeakReference activityRef;
    public final String permission;
    public final boolean enableGuide;
    public final boolean skipGuide;
    public final Runnable fallbackAction;

    @Override
    public final void accept(Object t) {
        int requestCode = this.requestCode;
        String pageName = this.pageName;
        String action2 = this.action2;
        WeakReference activityRef = this.activityRef;
        String permission = this.permission;
        boolean enableGuide = this.enableGuide;
        boolean skipGuide = this.skipGuide;
        Runnable fallbackAction = this.fallbackAction;
        if ((Boolean) t) {
            // action2 is applied to the logged event only when non-empty.
            LocationPermissionLogger.logPermissionGranted(requestCode, pageName, action2);
        } else {
            LocationPermissionLogger.logPermissionDenied(requestCode, pageName);
            // A cleared reference skips both the rationale check and the guide, including
            // fallbackAction; only the denial log is sent.
            FragmentActivity activity = (FragmentActivity) activityRef.get();
            boolean canNavigate = false;
            if (activity != null) {
                canNavigate = PermissionSettingsNavigator.shouldShowRationale(activity, permission);
            }

            // The guide requires enableGuide true, skipGuide false and shouldShowRationale false;
            // a non-null fallbackAction replaces showSettingsGuide.
            if (enableGuide && activity != null && !skipGuide && !canNavigate) {
                if (fallbackAction == null) {
                    PermissionSettingsNavigator.showSettingsGuide(activity, permission);
                } else {
                    fallbackAction.run();
                }
            }

            TextUtils.equals(permission, "android.permission.ACCESS_FINE_LOCATION");
        }
    }

    public LocationPermissionWeakResultHandlerWithToast(int requestCode, String pageName, String action2, WeakReference activityRef, String permission, boolean enableGuide, boolean skipGuide, Runnable fallbackAction) {
        this.requestCode = requestCode;
        this.pageName = pageName;
        this.action2 = action2;
        this.activityRef = activityRef;
        this.permission = permission;
        this.enableGuide = enableGuide;
        this.skipGuide = skipGuide;
        this.fallbackAction = fallbackAction;
    }

}
