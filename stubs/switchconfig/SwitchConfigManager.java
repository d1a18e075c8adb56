// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): the process-wide switch manager.
package switchconfig;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import switches.SwitchListener;

import switchstore.SwitchConfigRepository;
import switchstore.SwitchConfigStore;

/**
 * Reads switches from the repository's stores (the default source first), binds a config
 * received from the server to the default source at a priority, and tells the listeners of a key
 * when a bind changes the key's value.
 */
public final class SwitchConfigManager {

    public static final class Holder {
        public static final SwitchConfigManager INSTANCE = new SwitchConfigManager();
    }

    public final SwitchConfigRepository repository = SwitchConfigRepository.Holder.INSTANCE;
    private final Map<String, List<SwitchListener>> mListeners = new ConcurrentHashMap<>();

    public void register(String key, SwitchListener listener) {
        mListeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unregister(String key, SwitchListener listener) {
        List<SwitchListener> listeners = mListeners.get(key);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public SwitchConfigItem getItem(String key) {
        SwitchConfigStore defaultStore = repository.stores.get(SwitchConfigRepository.SOURCE_DEFAULT);
        SwitchConfigItem item = defaultStore != null ? defaultStore.getItem(key) : null;
        if (item != null) {
            return item;
        }
        for (SwitchConfigStore store : repository.stores.values()) {
            if (store != defaultStore) {
                item = store.getItem(key);
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The item for the key, as {@link #getItem}. */
    public SwitchConfigItem getSwitch(String key) {
        return getItem(key);
    }

    public <T> T getValue(String key, Type type, T defaultValue) {
        SwitchConfigItem item = getItem(key);
        return item != null ? item.getValue(type, defaultValue) : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getValue(key, Boolean.TYPE, defaultValue);
    }

    /**
     * The config's keys replace what the default source held at this priority (stored, and kept
     * in memory); keys of other priorities stay.
     */
    public void bindConfig(JsonObject config, SwitchPriority priority) {
        if (config == null) {
            return;
        }
        Map<String, SwitchConfigItem> before = new HashMap<>();
        for (String key : mListeners.keySet()) {
            before.put(key, getItem(key));
        }
        repository.getStore(SwitchConfigRepository.SOURCE_DEFAULT)
                .update(config, priority == null ? SwitchPriority.LOW : priority);
        for (Map.Entry<String, List<SwitchListener>> entry : mListeners.entrySet()) {
            SwitchConfigItem old = before.get(entry.getKey());
            SwitchConfigItem now = getItem(entry.getKey());
            if (now != null && (old == null || !Objects.equals(old.getValue(), now.getValue()))) {
                for (SwitchListener listener : entry.getValue()) {
                    listener.onConfigChanged(entry.getKey(), now);
                }
            }
        }
    }
}
