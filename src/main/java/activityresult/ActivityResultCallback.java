package activityresult;

import android.content.Intent;

/**
 * Receives the result of an activity started for a result, under the activity's own method name.
 */
public interface ActivityResultCallback extends callback.ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    default void onResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
