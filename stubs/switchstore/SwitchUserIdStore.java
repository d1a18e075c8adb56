// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): where the switch user id is kept.
package switchstore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user id the switches belong to: in the default switch preferences ("key_user_id"),
 * and for other processes in a preference file opened for multi-process reads.
 */
public final class SwitchUserIdStore {
    static final String KEY_USER_ID = "key_user_id";

    private final SharedPreferences mPrefs;
    private final SharedPreferences mSyncPrefs;

    SwitchUserIdStore(Context context, SharedPreferences prefs) {
        mPrefs = prefs;
        mSyncPrefs = context.getSharedPreferences(context.getPackageName() + "_switches_user",
                Context.MODE_MULTI_PROCESS);
    }

    public String loadUserId() {
        return mPrefs.getString(KEY_USER_ID, "");
    }

    public void saveUserId(String userId) {
        mPrefs.edit().putString(KEY_USER_ID, userId).apply();
    }

    /** The id the last process that changed the user wrote for the others. */
    public String loadSyncedUserId() {
        return mSyncPrefs.getString(KEY_USER_ID, "");
    }

    /** Written at once, so another process that reads after the broadcast sees it. */
    public void syncUserId(String userId) {
        mSyncPrefs.edit().putString(KEY_USER_ID, userId).commit();
    }
}
