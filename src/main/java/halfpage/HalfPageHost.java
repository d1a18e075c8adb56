package halfpage;

import androidx.fragment.app.KwaiDialogFragment;

/**
 * An activity that keeps track of the half pages opened over it.
 */
public interface HalfPageHost {
    void attachHalfPage(KwaiDialogFragment fragment);
}
