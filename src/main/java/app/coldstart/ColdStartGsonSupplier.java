/*
 * Returns the shared Gson instance; the manager's inline AppConfig binding is built with this
 * supplier.
 */
package app.coldstart;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class ColdStartGsonSupplier<T> implements Supplier {

    public static final ColdStartGsonSupplier INSTANCE = new ColdStartGsonSupplier<>();

    @Override
    public Object get() {
        return Gsons.gson;
    }
}
