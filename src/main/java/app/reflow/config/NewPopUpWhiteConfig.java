/*
 * Binds the newPopUpWhiteConfig key to WhiteListPopUGConfig. It keeps the latest value in the
 * volatile cachedValue and stores its JSON in the SharedPrefsHolder preferences under
 * ug_white_list_window_control_key. When the consumed value is null, a null string is written,
 * which deletes the key, so the cache never outlives the value it mirrors.
 */
package app.reflow.config;

import aegon.chrome.base.MapBuilder;

import android.content.SharedPreferences;

import config.ConfigBinding;

import com.velbeno.gifshow.widget.conflict.config.ug.WhiteListPopUGConfig;

public final class NewPopUpWhiteConfig extends ConfigBinding {
    public static volatile WhiteListPopUGConfig cachedValue;
    public static final NewPopUpWhiteConfig INSTANCE;

    static {
        INSTANCE = new NewPopUpWhiteConfig();
    }

    public NewPopUpWhiteConfig() {
        super("newPopUpWhiteConfig", NewPopUpWhiteGsonSupplier.INSTANCE, WhiteListPopUGConfig.class);
    }

    @Override
    public void consume(Object obj) {
        cachedValue = (WhiteListPopUGConfig) obj;
        SharedPreferences getPrefs = SharedPrefsHolder.EMPTY.getPrefs();

        String json = (String) null;

        WhiteListPopUGConfig cachedValue1 = cachedValue;

        if (cachedValue1 != null) {
            json = MapBuilder.toJson(cachedValue1);
        }

        // apply() returns at once; the disk write happens later on a background thread.
        getPrefs.edit().putString("ug_white_list_window_control_key", json).apply();

    }
}
