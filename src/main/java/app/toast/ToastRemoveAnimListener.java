/*
 * Calls the toast's scheduleTimeout once an animation ends, instead of dismissing the toast as
 * ToastDismissAnimListener does.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kwai.library.widget.popup.toast.KSToast;

public class ToastRemoveAnimListener extends AnimatorListenerAdapter {
    public final KSToast toast;

    public ToastRemoveAnimListener(KSToast toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.toast.scheduleTimeout();
    }
}
