/*
 * Installed by ToastShowHandler when autoFocusChange is set. Each time the toast's window loses
 * focus, it calls KSToast.reshow with the toast's activity and true, and gaining focus does
 * nothing.
 */
package app.toast;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.kwai.library.widget.popup.toast.KSToast;

public final class ToastWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final Activity activity;

    public ToastWindowFocusListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        Activity owner = this.activity;
        if (!hasFocus) {
            KSToast.reshow(owner, true);
        }
    }
}
