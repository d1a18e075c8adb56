/*
 * Handles the "go to settings" button of the shared permission dialog. It opens the app's
 * settings, dismisses the dialog, then notifies an optional listener.
 */
package app.util7;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.util.InteractivePermissionUtil;

public final class PermissionSettingClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final InteractivePermissionUtil.SettingDialogClickListener listener;

    public PermissionSettingClickListener(FragmentActivity fragmentActivity, InteractivePermissionUtil.SettingDialogClickListener settingDialogClickListener) {
        this.activity = fragmentActivity;
        this.listener = settingDialogClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentActivity activity = this.activity;
        InteractivePermissionUtil.SettingDialogClickListener settingDialogClickListener = this.listener;
        // Settings are opened before the static shared dialog is dismissed. The listener is called
        // last, after both steps.
        PermissionSettingsNavigator.openAppSettings(activity);
        InteractivePermissionUtil.settingDialog.dismiss();
        if (settingDialogClickListener != null) {
            settingDialogClickListener.onGoSettingClicked();
        }
    }
}
