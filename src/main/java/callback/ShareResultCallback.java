package callback;

import android.app.Activity;
import android.content.Intent;

/**
 * Receives the end of a share activity started for a result: success for RESULT_OK, cancel for
 * any other result code.
 */
public interface ShareResultCallback extends ActivityResultCallback {
    void onSuccess(Intent data);

    void onCancel(Intent data);

    @Override
    default void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            onSuccess(data);
        } else {
            onCancel(data);
        }
    }
}
