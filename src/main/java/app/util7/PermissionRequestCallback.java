/*
 * Consumes the Boolean result of a permission request. A grant does nothing. A denial may notify a
 * listener and show one of two toasts. Which one depends on whether the system would show a
 * rationale and on the neverAskedAgain flag passed in.
 */
package app.util7;

import androidx.fragment.app.FragmentActivity;

import com.kwai.library.widget.popup.toast.Toaster;

import com.velbeno.gifshow.util.InteractivePermissionUtil;

import io.reactivex.functions.Consumer;

public final class PermissionRequestCallback implements Consumer {
    public final FragmentActivity activity;
    public final InteractivePermissionUtil.DenyBeforeNeverAskedListener deniedListener;
    /**
     * -1 means no toast when a rationale would be shown.
     */
    public final int deniedToastRes;
    /**
     * -1 means no toast in the never-ask-again case.
     */
    public final int neverAskedToastRes;
    public final boolean neverAskedAgain;
    public final String permission;

    public PermissionRequestCallback(FragmentActivity fragmentActivity, String permission, boolean neverAskedAgain, InteractivePermissionUtil.DenyBeforeNeverAskedListener denyBeforeNeverAskedListener, int deniedToastRes, int neverAskedToastRes) {
        this.activity = fragmentActivity;
        this.permission = permission;
        this.neverAskedAgain = neverAskedAgain;
        this.deniedListener = denyBeforeNeverAskedListener;
        this.deniedToastRes = deniedToastRes;
        this.neverAskedToastRes = neverAskedToastRes;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        FragmentActivity activity = this.activity;
        String permission = this.permission;
        boolean neverAskedAgain = this.neverAskedAgain;
        InteractivePermissionUtil.DenyBeforeNeverAskedListener deniedListener = this.deniedListener;
        int deniedToastRes = this.deniedToastRes;
        int neverAskedToastRes = this.neverAskedToastRes;
        // The result is unboxed, so obj must be a non-null Boolean.
        if (!(Boolean) obj) {
            boolean shouldShowRationale = PermissionSettingsNavigator.shouldShowRationale(activity, permission);
            // The condition reduces to rationale or neverAskedAgain. For example, rationale false
            // with the flag true notifies the listener, while both false notifies nothing.
            if ((shouldShowRationale || neverAskedAgain && !shouldShowRationale) && deniedListener != null) {
                deniedListener.onDenied();
            }
            // At most one toast is shown. The rationale case takes priority, and with both false
            // no toast appears.
            if (shouldShowRationale) {
                if (deniedToastRes != -1) {
                    Toaster.makeIconTextRes(deniedToastRes);
                }
            } else if (neverAskedAgain && !shouldShowRationale && neverAskedToastRes != -1) {
                Toaster.makeIconTextRes(neverAskedToastRes);
            }
        }
    }
}
