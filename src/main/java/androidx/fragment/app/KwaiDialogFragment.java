package androidx.fragment.app;

/**
 * The app's dialog fragment: shown under a tag, dismissed without failing once the state is saved.
 */
public class KwaiDialogFragment extends DialogFragment {
    /** The tag it is shown under. */
    public String c;
    /** Told when it is dismissed, by the user or by dismissSafely. */
    public android.content.DialogInterface.OnDismissListener mDismissListener;

    /** Sets the listener told when it is dismissed. */
    public void u(android.content.DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }

    /** Shows it under the tag unless it is already added; once the state is saved it is added anyway. */
    public void v(FragmentManager manager, String tag) {
        if (isAdded() || manager.findFragmentByTag(tag) == this) {
            return;
        }
        c = tag;
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }

    /** Same as dismissSafely. */
    public void s() {
        dismissSafely();
    }

    /** Dismisses it when it is added, allowing state loss. */
    public void dismissSafely() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
