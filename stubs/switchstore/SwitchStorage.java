// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): the preference files of the switches.
package switchstore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import prefs.SharedPreferencesProvider;
import switchconfig.SwitchPriority;

/**
 * Opens the switch preference files through the app's provider: the default file
 * ("<package>_switches", which also keeps the user id) and, by source, one file per level.
 */
public final class SwitchStorage {
    public final Context context;
    public final SharedPreferencesProvider obtainer;
    public final SharedPreferences defaultPrefs;
    public final Map<String, Map<SwitchPriority, SwitchSourcePrefs>> sourceMap = new ConcurrentHashMap<>();
    /** Set when the switches are read in more than one process of the app. */
    public volatile boolean extra;
    public volatile String userId = "";

    public SwitchStorage(Context context, SharedPreferencesProvider obtainer) {
        this.context = context;
        this.obtainer = obtainer;
        this.defaultPrefs = obtainer.obtain(context, context.getPackageName() + "_switches", Context.MODE_PRIVATE);
    }

    /** Keeps the user id, so the next start reads it before the session is loaded. */
    public void bindUser(String userId) {
        defaultPrefs.edit().putString(SwitchUserIdStore.KEY_USER_ID, userId).apply();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
