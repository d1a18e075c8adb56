/*
 * Guava Supplier returning Gsons.GSON for NewPopUpWhiteConfig to parse its white-list value with;
 * it has no state.
 */
package app.reflow.config;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class NewPopUpWhiteGsonSupplier<T> implements Supplier {
    public static final NewPopUpWhiteGsonSupplier INSTANCE;

    static {
        INSTANCE = new NewPopUpWhiteGsonSupplier();
    }

    public NewPopUpWhiteGsonSupplier() {
    }

    @Override
    public final Object get() {
        return Gsons.GSON;
    }
}
