/*
 * Handles the cancel button of the shared permission-settings dialog. It dismisses the dialog,
 * notifies an optional listener, then may show a toast.
 */
package app.util7;

import android.content.DialogInterface;

import com.kwai.library.widget.popup.toast.Toaster;

import com.velbeno.gifshow.util.InteractivePermissionUtil;

public final class CancelClickHandler implements DialogInterface.OnClickListener {
    public final InteractivePermissionUtil.SettingDialogClickListener listener;
    /**
     * A value of -1 means no toast is shown after cancelling.
     */
    public final int messageRes;

    public CancelClickHandler(InteractivePermissionUtil.SettingDialogClickListener settingDialogClickListener, int messageRes) {
        this.listener = settingDialogClickListener;
        this.messageRes = messageRes;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        InteractivePermissionUtil.SettingDialogClickListener settingDialogClickListener = this.listener;
        int messageRes = this.messageRes;
        // The dialog is a static field shared with InteractivePermissionUtil, so it is dismissed
        // before any callback runs.
        InteractivePermissionUtil.settingDialog.dismiss();
        if (settingDialogClickListener != null) {
            settingDialogClickListener.onCancelClicked();
        }
        if (messageRes != -1) {
            Toaster.makeIconTextRes(messageRes);
        }
    }
}
