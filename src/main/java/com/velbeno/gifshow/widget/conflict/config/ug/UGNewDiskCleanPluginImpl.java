/*
 * Supplies the low-disk cleanup config, preferring the value already held in memory on
 * DiskClearConfig and otherwise parsing a JSON string saved in shared preferences.
 */
package com.velbeno.gifshow.widget.conflict.config.ug;

import aegon.chrome.base.i_2;

import android.content.SharedPreferences;

import com.velbeno.gifshow.api.diskclean.UGNewDiskCleanPlugin;

import app.lowdisk.LowDiskConfig;
import app.reflow.config.CacheHolder;
import app.reflow.config.DiskClearConfig;

import java.util.Objects;

public final class UGNewDiskCleanPluginImpl implements UGNewDiskCleanPlugin {
    @Override
    public LowDiskConfig getNewDiskCleanConfig() {
        Objects.requireNonNull(DiskClearConfig.INSTANCE);
        LowDiskConfig config = DiskClearConfig.cachedValue;
        if (config == null) {
            CacheHolder preferencesHolder = CacheHolder.INSTANCE;
            SharedPreferences shardPreference = (SharedPreferences) CacheHolder.prefsLazy.getValue();
            // With no saved entry under this key, the getString default of null makes the method
            // return null.
            String cachedConfig = shardPreference.getString("new_disk_clean_config_cache", null);
            if (cachedConfig == null) {
                config = null;
            } else {
                // Parsing the cached string does not write the result back to DiskClearConfig, so
                // every call that misses memory parses it again.
                config = (LowDiskConfig) i_2.fromJson(cachedConfig, LowDiskConfig.class);
            }
        }
        return config;
    }

    @Override
    public boolean isAvailable() {
        // The plugin reports itself usable unconditionally, so callers always reach
        // getNewDiskCleanConfig.
        return true;
    }
}
