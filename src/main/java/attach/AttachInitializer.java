package attach;

import android.content.Context;

/**
 * Keeps the context the application attached with, for the code that runs before onCreate.
 */
public final class AttachInitializer {
    public static volatile Context context;

    private AttachInitializer() {
    }

    public static void onAttach(Context attachContext) {
        context = attachContext;
    }
}
