package androidx.core.widget;

import app.toast.ToastAttachListener;

/**
 * App task the shrinker placed in a library package. Kind 3: a toast view left its window while
 * the toast was still queued, so the toast is taken out of the queue as if dismissed.
 */
public final class ToastDismissTask implements Runnable {
    public final Object mTarget;
    public final int mKind;

    public ToastDismissTask(Object target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void run() {
        ((ToastAttachListener) mTarget).toast.dismiss2();
    }
}
