/*
 * Exposes a static method taking a settings-dialog click listener; its body has no statements.
 */
package app.util7;

import com.velbeno.gifshow.util.InteractivePermissionUtil;

public final class PermissionDialogs {
    public static void registerSettingListener(InteractivePermissionUtil.SettingDialogClickListener listener) {
    }
}
