// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): loads the switch user id off the main thread.
package loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import switchstore.SwitchStore;

/**
 * Reads the user id another process synced ("<package>_switches_user") and, when there is one
 * that differs, hands it to the store and its storage.
 */
public final class UserIdLoader implements Runnable {
    private final SwitchStore mStore;
    /** mode: the SDK's tag of the loader, not read here. */
    public UserIdLoader(SwitchStore store, int mode) {
        mStore = store;
    }

    @Override
    public void run() {
        Context context = mStore.application;
        if (context == null || mStore.storage == null) {
            return;
        }
        SharedPreferences synced = context.getSharedPreferences(context.getPackageName() + "_switches_user",
                Context.MODE_MULTI_PROCESS);
        String userId = synced.getString("key_user_id", "");
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, mStore.userId)) {
            mStore.userId = userId;
            mStore.storage.bindUser(userId);
            mStore.storage.setUserId(userId);
        }
    }
}
