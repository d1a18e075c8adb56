/*
 * Guava Supplier returning Gsons.GSON, the parser NewPopUpParamConfig passes to its binding; the
 * class keeps no state.
 */
package app.reflow.config;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class NewPopUpParamGsonSupplier<T> implements Supplier {
    public static final NewPopUpParamGsonSupplier INSTANCE;

    static {
        INSTANCE = new NewPopUpParamGsonSupplier();
    }

    public NewPopUpParamGsonSupplier() {
    }

    @Override
    public final Object get() {
        return Gsons.GSON;
    }
}
