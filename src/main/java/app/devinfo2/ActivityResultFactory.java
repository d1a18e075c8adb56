package app.devinfo2;

import android.content.Intent;

/**
 * Builds the result data of a screen that ended with an error: the error rides along under
 * "exception" for the caller's result callback.
 */
public final class ActivityResultFactory {

    private ActivityResultFactory() {
    }

    public static Intent createErrorIntent(Throwable error) {
        Intent intent = new Intent();
        intent.putExtra("exception", error);
        return intent;
    }
}
