/*
 * Converts the decoded units setting into an integer preference: "imperial" stores 1, and anything
 * else stores 0, including a null config or null units. It then records "units" in the cold-start
 * manager's consumed-key set.
 */
package app.config3;

import abtest.DefaultPreferenceHelper;
import androidx.appcompat.widget.e_2;
import app.coldstart.ColdStartConfigManager;
import config.ConfigBinding;
import app.connection.Intrinsics;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class UnitsConsumer extends ConfigBinding {
    public static final UnitsConsumer instance = new UnitsConsumer();

    public UnitsConsumer() {
        // Passes a null key, unlike the other bindings, together with UnitsConfig as the decode
        // target.
        super((String) null, UnitsGsonSupplier.instance, UnitsConfig.class);
    }

    @Override
    public void consume(Object o) {
        UnitsConfig unitsConfig = (UnitsConfig) o;
        // A null config or null units becomes "", which fails the comparison. For example,
        // "metric" stores 0, while only the exact string "imperial" stores 1.
        if (Intrinsics.objectsEqual(unitsConfig == null || unitsConfig.units == null ? "" : unitsConfig.units, "imperial")) {
            e_2.putInt(DefaultPreferenceHelper.preferences, "units", 1);
        } else {
            e_2.putInt(DefaultPreferenceHelper.preferences, "units", 0);
        }
        // Runs in both branches, so the key is recorded even when the default 0 is written.
        ColdStartConfigManager.INSTANCE.consumerKeys.add("units");
    }

    public static final class UnitsGsonSupplier<T> implements Supplier {
        public static final UnitsGsonSupplier instance = new UnitsGsonSupplier();

        @Override
        public Object get() {
            return Gsons.gson;
        }
    }
}
