/*
 * Supplies the shared default Gson instance, through a single INSTANCE, to the switches binding
 * registered in HotStartConfigManager.
 */
package app.coldstart;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class HotConfigGsonSupplier<T> implements Supplier {

    public static final HotConfigGsonSupplier INSTANCE = new HotConfigGsonSupplier<>();

    public HotConfigGsonSupplier() {
    }

    @Override
    public Object get() {
        return Gsons.defaultGson;
    }
}
