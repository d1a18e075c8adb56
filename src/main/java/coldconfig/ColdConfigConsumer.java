package coldconfig;

import android.content.SharedPreferences;

import abtest.ColdStartPushHelper;

import aegon.chrome.base.MapBuilder;

import app.coldstart.ColdStartConfigManager;
import app.coldstart.ColdStartGsonSupplier;

import com.velbeno.gifshow.config.ColdStartPushConfig;

import config.ConfigBinding;

/**
 * Keeps the push part of the cold start config in the cold start push preferences, under the
 * keys the response names it by. A response without it writes nothing.
 */
public final class ColdConfigConsumer extends ConfigBinding {
    public static final ColdConfigConsumer INSTANCE = new ColdConfigConsumer();

    public ColdConfigConsumer() {
        super(null, ColdStartGsonSupplier.INSTANCE, ColdStartPushConfig.class);
    }

    @Override
    public void consume(Object o) {
        ColdStartPushConfig pushConfig = (ColdStartPushConfig) o;
        if (pushConfig == null) {
            return;
        }
        SharedPreferences.Editor editor = ColdStartPushHelper.preferences.edit();
        editor.putString("androidPushConfig", MapBuilder.toJson(pushConfig.mPushConfig));
        editor.putBoolean("enable_push_cache_photo", pushConfig.mEnablePushCachePhoto);
        editor.apply();
        ColdStartConfigManager.INSTANCE.keySets.add(ColdStartPushHelper.keys);
    }
}
