/*
 * Config binding created with the key "app_hf", a supplier of the shared Gson and the FixConfig
 * class. Each non-null config it consumes is saved as JSON under platform_hot_fix_config in the
 * preference store named DefaultPreferenceHelper.
 */
package app.maintenance;

import android.content.SharedPreferences;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

import config.ConfigBinding;

public final class HotFixConfigStore extends ConfigBinding {

    public static final HotFixConfigStore INSTANCE = new HotFixConfigStore();

    public HotFixConfigStore() {
        super("app_hf", GsonSupplier.INSTANCE, FixConfig.class);
    }

    @Override
    public void consume(Object config) {
        // A null config is ignored, so the previously saved JSON stays; apply() writes
        // asynchronously.
        FixConfig fixConfig = (FixConfig) config;
        if (fixConfig != null) {
            ((SharedPreferences) aegon.chrome.base.i_2.preferences("DefaultPreferenceHelper")).edit().putString("platform_hot_fix_config", aegon.chrome.base.i_2.toJson(fixConfig)).apply();
        }
    }

    public static final class GsonSupplier<T> implements Supplier {

        public static final GsonSupplier INSTANCE = new GsonSupplier<>();

        @Override
        public Object get() {
            return Gsons.GSON;
        }
    }

}
