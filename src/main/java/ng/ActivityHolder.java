package ng;

import android.app.Activity;

/**
 * Hands out the activity that hosts a bridge call's page.
 */
public interface ActivityHolder {
    Activity getActivity();
}
