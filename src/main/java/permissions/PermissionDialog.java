package permissions;

import android.app.Activity;

/**
 * The explanation dialog a permission request may show before the system prompt, kept with the
 * activity it would show over.
 */
public class PermissionDialog {
    public final Activity activity;

    public PermissionDialog(Activity activity) {
        this.activity = activity;
    }
}
