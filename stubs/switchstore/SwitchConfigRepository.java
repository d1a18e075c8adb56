// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): the switch stores of the process.
package switchstore;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stores by source, the user they belong to and the context they are stored under. Stores
 * work in memory until {@link #init} gives a context; from then on they are stored and read back.
 */
public final class SwitchConfigRepository {
    public static final String SOURCE_DEFAULT = "SOURCE_DEFAULT";
    private static final String TAG = "SwitchConfig";

    public static final class Holder {
        public static final SwitchConfigRepository INSTANCE = new SwitchConfigRepository();
    }

    public final Map<String, SwitchConfigStore> stores = new ConcurrentHashMap<>();
    public volatile Context context;
    public volatile String userId = "0";
    public volatile SwitchUserIdStore userIdStore;
    /** Set when switches are read in more than one process of the app. */
    public volatile boolean multiProcess;
    private volatile boolean mInitialized;

    /**
     * Reads the stored switches of every store and the last user id (null userId: the stored
     * one, else "0").
     */
    public synchronized void init(Context context, String userId, boolean multiProcess) {
        if (mInitialized) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = app;
        this.multiProcess = multiProcess;
        userIdStore = new SwitchUserIdStore(app, app.getSharedPreferences(app.getPackageName() + "_switches", Context.MODE_PRIVATE));
        String stored = userIdStore.loadUserId();
        this.userId = userId != null ? userId : (stored.isEmpty() ? "0" : stored);
        getStore(SOURCE_DEFAULT);
        for (SwitchConfigStore store : stores.values()) {
            store.load(app);
            store.setUserId(this.userId);
        }
        mInitialized = true;
        SwitchStatus.value = 1;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    /** Switches read before {@link #init} come from memory only: said in the log. */
    public void checkInitialized() {
        if (!mInitialized) {
            Log.w(TAG, "switch config used before init");
        }
    }

    public synchronized SwitchConfigStore getStore(String source) {
        SwitchConfigStore store = stores.get(source);
        if (store == null) {
            store = new SwitchConfigStore(source);
            store.setUserId(userId);
            if (mInitialized) {
                store.load(context);
            }
            stores.put(source, store);
        }
        return store;
    }
}
