/*
 * Binds the config entry named diskClearConfig to a LowDiskConfig, keeping the latest value in a
 * static field and saving each non-null value as JSON in shared preferences.
 */
package app.reflow.config;

import aegon.chrome.base.MapBuilder;

import android.content.SharedPreferences;

import app.audio.aac.PreferenceUtils;
import config.ConfigBinding;
import app.lowdisk.LowDiskConfig;

public final class DiskClearConfig extends ConfigBinding {
    /**
     * Volatile, so a value set by consume is seen by readers on other threads; null until consume
     * first runs.
     */
    public static volatile LowDiskConfig cachedValue;
    public static final DiskClearConfig INSTANCE;

    static {
        INSTANCE = new DiskClearConfig();
    }

    public DiskClearConfig() {
        super("diskClearConfig", DiskClearGsonSupplier.INSTANCE, LowDiskConfig.class);
    }

    @Override
    public void consume(Object obj) {
        // A null obj clears the cached value but leaves the JSON stored earlier in preferences as
        // it was.
        cachedValue = (LowDiskConfig) obj;
        LowDiskConfig lowDiskConfig = cachedValue;
        // only a present config is written to the cache
        if (lowDiskConfig != null) {
            String v = MapBuilder.toJson(lowDiskConfig);
            SharedPreferences sharedPreferences = (SharedPreferences) CacheHolder.prefsLazy.getValue();
            String key = "new_disk_clean_config_cache";
            PreferenceUtils.putString(sharedPreferences, key, v);
        }
    }
}
