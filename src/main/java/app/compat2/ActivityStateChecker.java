package app.compat2;

import android.app.Activity;
import android.os.Build;

/**
 * Recreates an activity where the platform does it reliably; tells the caller otherwise.
 */
public final class ActivityStateChecker {

    private ActivityStateChecker() {
    }

    /**
     * Returns true when the activity was recreated here (API 28 and later); false leaves it to the
     * caller.
     */
    public static boolean recreate(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.recreate();
            return true;
        }
        return false;
    }
}
