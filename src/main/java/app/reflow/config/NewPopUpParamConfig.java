/*
 * Binds the newPopUpParamConfig key to PopUGConfig and mirrors each consumed value, as JSON, into
 * the SharedPrefsHolder preferences. A non-null value is stored under ug_new_window_control_key. A
 * null value puts a null string, which removes the key, so a later read sees no stale settings.
 */
package app.reflow.config;

import aegon.chrome.base.MapBuilder;

import android.content.SharedPreferences;

import config.ConfigBinding;

import com.velbeno.gifshow.widget.conflict.config.ug.PopUGConfig;

public final class NewPopUpParamConfig extends ConfigBinding {
    public static volatile PopUGConfig cachedValue;
    public static final NewPopUpParamConfig INSTANCE;

    static {
        INSTANCE = new NewPopUpParamConfig();
    }

    public NewPopUpParamConfig() {
        super("newPopUpParamConfig", NewPopUpParamGsonSupplier.INSTANCE, PopUGConfig.class);
    }

    @Override
    public void consume(Object obj) {

        cachedValue = (PopUGConfig) obj;
        SharedPreferences getPrefs = SharedPrefsHolder.EMPTY.getPrefs();

        String json = (String) null;

        PopUGConfig cachedValue1 = cachedValue;

        if (cachedValue1 != null) {
            json = MapBuilder.toJson(cachedValue1);
        }


        // apply() makes the change visible in memory right away and saves it to disk in the
        // background.
        getPrefs.edit().putString("ug_new_window_control_key", json).apply();


    }
}
