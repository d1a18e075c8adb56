package xy;

import android.app.Activity;
import android.content.Intent;

/**
 * An activity result split into success (RESULT_OK) and failure (any other result code).
 */
public abstract class ActivityResultCallback implements callback.ActivityResultCallback {

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            onSuccess(data);
        } else {
            onFailure(data);
        }
    }

    public abstract void onSuccess(Intent data);

    public abstract void onFailure(Intent data);
}
