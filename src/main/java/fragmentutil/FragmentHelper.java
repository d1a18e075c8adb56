package fragmentutil;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows dialog fragments on an activity.
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    /** Shows the dialog on the activity, even after the activity saved its state. */
    public static void show(FragmentActivity activity, DialogFragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
