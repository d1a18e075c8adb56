package debugtools;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.utility.AppContextHolder;

/**
 * The debug switches' preferences file (mock switches of the log SDK and the like).
 */
public final class DebugPreferences {
    public static final String NAME = "debug_preferences";

    private DebugPreferences() {
    }

    /** The debug tools' context when set, else the app's. */
    public static SharedPreferences getPreferences() {
        Context context = DebugContextHolder.context != null ? DebugContextHolder.context : AppContextHolder.appContext;
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
