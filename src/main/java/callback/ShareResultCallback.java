package callback;

import android.content.Intent;

/**
 * Receives the end of a share activity started for a result: success for RESULT_OK, cancel for
 * any other result code.
 */
public interface ShareResultCallback {
    void onSuccess(Intent data);

    void onCancel(Intent data);
}
