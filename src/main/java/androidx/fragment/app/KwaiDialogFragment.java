package androidx.fragment.app;

/**
 * The app's dialog fragment: shown under a tag, dismissed without failing once the state is saved.
 */
public class KwaiDialogFragment extends DialogFragment {
    /** The tag it is shown under. */
    public String c;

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
