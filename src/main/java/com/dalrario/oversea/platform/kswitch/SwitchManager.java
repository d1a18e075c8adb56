/*
 * Reads typed feature-switch values, lists switch keys and tab configs, and spreads user-id
 * changes. It is a singleton facade over one shared SwitchConfigManager, whose repository holds
 * one store per tab plus the current user id. Each typed getter looks up the item for a key and
 * returns the caller's default when the key has no item. setUserId writes the new id into the
 * repository and every store and persists it. In multi-process mode it also syncs the id and, from
 * a non-main process, broadcasts it. It then calls each listener in userChangedListeners.
 */
package com.dalrario.oversea.platform.kswitch;

import android.content.Intent;
import android.text.TextUtils;

import scheduler.AppContextHolder;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import switchconfig.SwitchConfig;
import switchconfig.SwitchConfigItem;
import switchconfig.SwitchConfigManager;
import switchconfig.SwitchPriority;

import switches.SwitchRegistry;

import switchstore.SwitchConfigRepository;
import switchstore.SwitchConfigStore;
import switchstore.SwitchStatus;

/**
 * Switch配置管理类
 */
public final class SwitchManager {

    /**
     * Both instance and INSTANCE refer to this same object, so callers can use either name.
     */
    public static final SwitchManager instance = new SwitchManager();
    public static final SwitchManager INSTANCE = instance;
    public static final SwitchConfigManager config = SwitchConfigManager.Holder.INSTANCE;
    /** The callers' second name for {@link #config}. */
    public static final SwitchConfigManager switchStore = config;
    public static final SwitchRegistry registry = SwitchRegistry.Holder.INSTANCE;
    /**
     * A plain list: listeners are called in the order they were added, on every setUserId call.
     */
    public static final List<IUserChangedListener> userChangedListeners = new ArrayList<>();

    /**
     * Goes through config.getValue, while getLong, getFloat and getValue look up the item first
     * and return the default when the key has no item.
     */
    public final int getInt(String key, int defaultValue) {
        return (int) config.getValue(key, Integer.TYPE, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return config.getBoolean(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        SwitchConfigManager manager = config;
        Class<?> type = Long.TYPE;
        Object defaultObject = defaultValue;
        SwitchConfigItem item = manager.getItem(key);
        return (Long) (item != null ? item.getValue(type, defaultObject) : defaultObject);
    }

    /**
     * Example: for a key with no item, getFloat("k", 1.5f) returns 1.5f without any conversion.
     */
    public final float getFloat(String key, float defaultValue) {
        Number floatValue;
        SwitchConfigItem item = config.getItem(key);
        if (item != null) {
            floatValue = item.getValue(Float.TYPE, defaultValue);
            return floatValue.floatValue();
        } else {
            return defaultValue;
        }
    }

    public final String getString(String key, String defaultValue) {
        return config.getValue(key, String.class, defaultValue);
    }

    public final <T> T getValue(String key, Type type, T defaultValue) {
        SwitchConfigItem item = config.getItem(key);
        if (item != null) {
            return item.getValue(type, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public final void bindConfig(JsonObject whitelist, SwitchPriority callback) {
        config.bindConfig(whitelist, callback);
    }

    // 获取所有开关的key
    public final List<String> getAllKeys() {
        // The repository must exist; a null repository fails here instead of in the loop.
        SwitchConfigRepository repository = config.repository;
        Objects.requireNonNull(repository);
        ArrayList<String> keys = new ArrayList<>();
        // Keys are gathered store by store in the map's iteration order, and a key present in two
        // stores appears twice.
        for (Map.Entry<String, SwitchConfigStore> entry : repository.stores.entrySet()) {
            keys.addAll(entry.getValue().keys);
        }
        return keys;
    }

    // 获取 Switch conifg
    public final SwitchConfig getConfig(String tab) {
        // Looks up the store registered under tab, which gives null when no store is registered
        // for that tab.
        return config.repository.stores.get(tab);
    }

    // 设置 userId
    public final void setUserId(String userId) {
        SwitchConfigManager manager = config;
        String id;
        // A null id is stored as "0", and listeners also receive "0" in that case.
        if (userId == null) {
            id = "0";
        } else {
            id = userId;
        }

        SwitchConfigRepository repository = manager.repository;
        // checkInitialized runs before isInitialized is tested.
        repository.checkInitialized();
        // Stores, persistence and the broadcast are touched only when the repository is
        // initialized and the id really changed. Example: setting "42" twice updates the stores
        // once.
        if (repository.isInitialized() && !TextUtils.equals(repository.userId, id)) {
            repository.userId = id;
            for (Map.Entry<String, SwitchConfigStore> entry : repository.stores.entrySet()) {
                entry.getValue().setUserId(id);
            }
            // The id is saved after all stores have switched, so the saved id matches what the
            // stores use.
            repository.userIdStore.saveUserId(id);
            if (repository.multiProcess) {
                repository.userIdStore.syncUserId(repository.userId);
                int status = SwitchStatus.value;
                // Only a non-main process sends this package-restricted broadcast, with
                // ARG_ACTION_TYPE 1, through the shared repository's context.
                if (!AppContextHolder.mainProcess) {
                    // notify the other processes of the new user id
                    Intent intent = new Intent();
                    SwitchConfigRepository sharedRepository = SwitchConfigRepository.Holder.INSTANCE;
                    sharedRepository.checkInitialized();
                    intent.setPackage(sharedRepository.context.getPackageName());
                    intent.setAction("com.kwai.sdk.switchconfig.internal.SwitchConfigUpdateReceiver");
                    intent.putExtra("ARG_ACTION_TYPE", 1);
                    sharedRepository.checkInitialized();
                    sharedRepository.context.sendBroadcast(intent);
                }
            }
        }

        // Listeners run even when the id is unchanged or the repository is not initialized.
        for (IUserChangedListener listener : userChangedListeners) {
            listener.onUserChanged(userId == null ? "0" : userId);
        }
    }


    public interface IUserChangedListener {
        void onUserChanged(String userId);
    }

}
