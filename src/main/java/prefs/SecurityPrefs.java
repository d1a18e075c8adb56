package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The security module's own preference file, with one editor that its writers share.
 */
public final class SecurityPrefs {

    private static volatile SecurityPrefs sInstance;

    public final SharedPreferences.Editor editor;

    private SecurityPrefs(Context context) {
        editor = context.getSharedPreferences("security_prefs", Context.MODE_PRIVATE).edit();
    }

    /** The one instance; the first caller's context opens the file. */
    public static SecurityPrefs getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SecurityPrefs.class) {
                if (sInstance == null) {
                    sInstance = new SecurityPrefs(context);
                }
            }
        }
        return sInstance;
    }
}
