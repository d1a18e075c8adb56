package tasks;

import androidx.fragment.app.FragmentManager;

/**
 * Kind 2: a toast is gone, so its fragment-detach callback is taken off the fragment manager.
 */
public final class FragmentDetachTask implements Runnable {
    public final Object mTarget;
    public final Object mArg;
    public final int mKind;

    public FragmentDetachTask(Object target, Object arg, int kind) {
        mTarget = target;
        mArg = arg;
        mKind = kind;
    }

    @Override
    public void run() {
        switch (mKind) {
            case 2:
                ((FragmentManager) mTarget).unregisterFragmentLifecycleCallbacks(
                        (FragmentManager.FragmentLifecycleCallbacks) mArg);
                break;
            default:
                break;
        }
    }
}
