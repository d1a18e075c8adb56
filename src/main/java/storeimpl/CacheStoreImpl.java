package storeimpl;

import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener;

import java.lang.reflect.Type;

import store.CacheStore;

/**
 * The web container's settings store as its readers hold it: a yes/no setting read at once, and a
 * listener told each new value of a setting, read as the setting's type.
 */
public abstract class CacheStoreImpl implements CacheStore {

    /** The setting as a boolean; an unset or unreadable value gives defaultValue. */
    public boolean getBoolean(String bizName, String key, boolean defaultValue) {
        Boolean value = getValue(bizName, key, Boolean.class, defaultValue);
        return value != null ? value : defaultValue;
    }

    /** Tells listener (key, new value) each time the setting changes; an unset value gives defaultValue. */
    public abstract <T> void addListener(String bizName, String key, Type type, T defaultValue,
            IKwaiSwitchValueChangeListener<T> listener);
}
