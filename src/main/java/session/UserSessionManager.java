package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.utility.AppContextHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import switchstore.SwitchConfigRepository;

/**
 * Follows the user id the switch SDK syncs between the app's processes ("key_user_id" in
 * "<package>_switches_user") and tells the listeners when it changes. It works only where the
 * switches are read in more than one process.
 */
public final class UserSessionManager {

    public static final class Holder {
        public static final UserSessionManager INSTANCE = new UserSessionManager();
    }

    /** The synced file. */
    public static final class Store {
        public final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }

    public volatile Store store;
    public volatile String userId = "";
    public final Map<String, UserIdListener> listeners = new ConcurrentHashMap<>();

    /** Opens the synced file once. */
    public synchronized void init() {
        if (store != null) {
            return;
        }
        Context context = AppContextHolder.appContext;
        store = new Store(context.getSharedPreferences(context.getPackageName() + "_switches_user",
                Context.MODE_MULTI_PROCESS));
        SessionConfig.state = 1;
    }

    public boolean isEnabled() {
        return SwitchConfigRepository.Holder.INSTANCE.multiProcess;
    }
}
