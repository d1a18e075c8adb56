package prefs;

import com.kwai.library.widget.popup.toast.KSToast;

import app.toast.ToastRemoveAnimListener;

/**
 * Work run once something is ready. Kind 2: a toast view has been laid out; it plays the in
 * animation and starts the dismiss timer when that ends, or at once without an animation.
 */
public final class DeferredTask implements Runnable {
    public final Object mTarget;
    public final int mKind;

    public DeferredTask(Object target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void run() {
        switch (mKind) {
            case 2: {
                KSToast toast = (KSToast) mTarget;
                if (toast.builder.inAnimator != null) {
                    toast.builder.inAnimator.startAnimator(toast.view, new ToastRemoveAnimListener(toast));
                } else {
                    toast.scheduleTimeout();
                }
                break;
            }
            default:
                break;
        }
    }
}
