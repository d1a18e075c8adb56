/*
 * Stores the share part of the cold start response. A non-null ColdStartShareConfig has its share
 * config written as JSON under share_config in the cold start share preferences. The helper's key
 * set is then added to the manager's keySets. A null config changes nothing.
 */
package app.coldstart;

import android.content.SharedPreferences;

import abtest.ColdStartShareHelper;

import aegon.chrome.base.MapBuilder;

import com.velbeno.gifshow.config.ColdStartShareConfig;

import config.ConfigBinding;

import java.util.Set;

public final class ShareConfigConsumer extends ConfigBinding {
    public static final ShareConfigConsumer INSTANCE = new ShareConfigConsumer();

    public ShareConfigConsumer() {
        super(null, ShareConfigGsonSupplier.INSTANCE, ColdStartShareConfig.class);
    }

    @Override
    public void consume(Object o) {
        ColdStartShareConfig configt = (ColdStartShareConfig) o;
        if (configt == null) {
            return;
        }

        SharedPreferences.Editor editor = ColdStartShareHelper.preferences.edit();
        editor.putString("share_config", MapBuilder.toJson(configt.mShareConfig));
        editor.apply();
        ConfigRegistry registry = ColdStartConfigManager.INSTANCE;
        Set<String> keys = ColdStartShareHelper.keys;
        registry.keySets.add(keys);
    }
}
