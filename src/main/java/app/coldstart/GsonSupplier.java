/*
 * Shared Supplier whose get always returns the Gsons.gson instance; StartUpConfigManager passes it
 * to its ConfigBinding.
 */
package app.coldstart;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class GsonSupplier<T> implements Supplier {
    public static final GsonSupplier instance = new GsonSupplier();

    @Override
    public Object get() {
        return Gsons.gson;
    }
}
