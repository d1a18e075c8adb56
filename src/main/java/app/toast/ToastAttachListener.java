/*
 * Reacts when a toast's view leaves its window, and does nothing on attach.
 */
package app.toast;

import android.view.View;

import com.kwai.library.widget.popup.toast.KSToast;
import com.kwai.library.widget.popup.toast.ToastQueue;

public class ToastAttachListener implements View.OnAttachStateChangeListener {
    public final KSToast toast;

    public ToastAttachListener(KSToast toast) {
        this.toast = toast;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        KSToast owner = this.toast;
        ToastQueue toastQueue = ToastQueue.instance;
        ToastQueue.ShowDismissCallback callback = owner.callback;
        boolean queued;
        synchronized (toastQueue.lock) {
            // Both queue checks run under the queue's lock so they see one consistent state. The
            // follow-up task is posted to the main handler only if the toast's callback is still
            // the current or a pending entry.
            queued = toastQueue.isCurrent(callback) || toastQueue.isPending(callback);
        }
        if (queued) {
            KSToast.mainHandler.post(new androidx.core.widget.ToastDismissTask(this, 3));
        }
    }
}
