/*
 * Guava Supplier returning Gsons.GSON, which NewDeviceGuideConfig uses to parse its
 * DeviceGuideSettings; it keeps no state.
 */
package app.reflow.config;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class NewDeviceGuideGsonSupplier<T> implements Supplier {
    public static final NewDeviceGuideGsonSupplier INSTANCE;

    static {
        INSTANCE = new NewDeviceGuideGsonSupplier();
    }

    public NewDeviceGuideGsonSupplier() {
    }

    @Override
    public final Object get() {
        return Gsons.GSON;
    }
}
