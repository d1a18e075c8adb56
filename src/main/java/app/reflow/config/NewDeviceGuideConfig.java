/*
 * Binds the newDeviceGuideConfig key to DeviceGuideSettings and mirrors each consumed value into
 * the preferences from SharedPrefsHolder under ug_new_reflow_cache_key. A null value is written
 * too, as a null string, which removes the entry, so the stored copy always follows the latest
 * value.
 */
package app.reflow.config;

import aegon.chrome.base.MapBuilder;

import android.content.SharedPreferences;

import config.ConfigBinding;

public final class NewDeviceGuideConfig extends ConfigBinding {
    public static volatile DeviceGuideSettings cachedValue;
    public static final NewDeviceGuideConfig INSTANCE;

    static {
        INSTANCE = new NewDeviceGuideConfig();
    }

    public NewDeviceGuideConfig() {
        super("newDeviceGuideConfig", NewDeviceGuideGsonSupplier.INSTANCE, DeviceGuideSettings.class);
    }


    @Override
    public void consume(Object obj) {
        cachedValue = (DeviceGuideSettings) obj;
        SharedPreferences getPrefs = SharedPrefsHolder.EMPTY.getPrefs();

        String json = (String) null;

        DeviceGuideSettings deviceGuideSettings = cachedValue;

        if (deviceGuideSettings != null) {
            json = MapBuilder.toJson(deviceGuideSettings);
        }

        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        getPrefs.edit().putString("ug_new_reflow_cache_key", json).apply();


    }
}
