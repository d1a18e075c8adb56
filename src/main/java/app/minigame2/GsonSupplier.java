/*
 * Hands out the shared Gsons.GSON instance through Guava's Supplier interface, using one reusable
 * singleton.
 */
package app.minigame2;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class GsonSupplier<T> implements Supplier {
    public static final GsonSupplier INSTANCE = new GsonSupplier<>();

    @Override
    public Object get() {
        return Gsons.GSON;
    }
}
