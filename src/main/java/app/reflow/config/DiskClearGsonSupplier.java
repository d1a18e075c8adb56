/*
 * Guava Supplier that returns Gsons.GSON for DiskClearConfig to parse with; it holds no state of
 * its own.
 */
package app.reflow.config;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class DiskClearGsonSupplier<T> implements Supplier {
    public static final DiskClearGsonSupplier INSTANCE;

    static {
        INSTANCE = new DiskClearGsonSupplier();
    }

    public DiskClearGsonSupplier() {
    }

    @Override
    public final Object get() {
        return Gsons.GSON;
    }
}
