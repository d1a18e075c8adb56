package vc;

import com.kwai.library.widget.popup.toast.KSToast;

/**
 * Kind 2 tries again to show a toast that found no popup environment.
 */
public final class RetryShowRunnable implements Runnable {
    public final Object mTarget;
    public final int mKind;

    public RetryShowRunnable(Object target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void run() {
        ((KSToast) mTarget).show2();
    }
}
