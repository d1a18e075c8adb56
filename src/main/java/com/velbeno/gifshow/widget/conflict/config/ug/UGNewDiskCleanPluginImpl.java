/*
 * Supplies the disk-clean config, preferring the copy held in UGConfigManager and falling back to
 * a cached string in shared preferences.
 */
package com.velbeno.gifshow.widget.conflict.config.ug;

import aegon.chrome.base.i_2;

import android.content.SharedPreferences;

import com.velbeno.gifshow.api.diskclean.UGNewDiskCleanPlugin;

import diskclean.NewDiskCleanConfig;

import java.util.Objects;

import ugconfig.UGConfigManager;
import ugconfig.UGConfigPreferences;

public final class UGNewDiskCleanPluginImpl implements UGNewDiskCleanPlugin {
    @Override
    public NewDiskCleanConfig getNewDiskCleanConfig() {
        Objects.requireNonNull(UGConfigManager.INSTANCE);
        NewDiskCleanConfig config = UGConfigManager.newDiskCleanConfig;
        // The fallback result is not stored back, so every call reads preferences again while the
        // manager field stays null.
        if (config == null) {
            UGConfigPreferences preferencesHolder = UGConfigPreferences.INSTANCE;
            SharedPreferences shardPreference = (SharedPreferences) UGConfigPreferences.preferences.getValue();
            String cachedConfig = shardPreference.getString("new_disk_clean_config_cache", null);
            // No cached entry means no config: the method returns null, and callers must handle
            // it.
            if (cachedConfig == null) {
                config = null;
            } else {
                config = (NewDiskCleanConfig) i_2.g(cachedConfig, NewDiskCleanConfig.class);
            }
        }
        return config;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
