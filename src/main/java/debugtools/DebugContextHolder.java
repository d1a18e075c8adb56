package debugtools;

import android.content.Context;

/**
 * The context the debug tools use; set on development builds when the app attaches.
 */
public final class DebugContextHolder {
    public static final DebugContextHolder INSTANCE = new DebugContextHolder();
    public static volatile Context context;

    private DebugContextHolder() {
    }
}
