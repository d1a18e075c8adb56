/*
 * Completes a toast's dismissal by calling dismiss2 once its exit animation ends. ToastShowHandler
 * starts that animation, or calls dismiss2 directly when no out-animator is set.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kwai.library.widget.popup.toast.KSToast;

public class ToastDismissAnimListener extends AnimatorListenerAdapter {
    public final KSToast toast;

    public ToastDismissAnimListener(KSToast toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.toast.dismiss2();
    }
}
