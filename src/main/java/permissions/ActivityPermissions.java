package permissions;

import androidx.fragment.app.FragmentActivity;

/**
 * The permission helper of one activity: the activity that a permission request asks through.
 */
public class ActivityPermissions {
    public final FragmentActivity activity;

    public ActivityPermissions(FragmentActivity activity) {
        this.activity = activity;
    }
}
