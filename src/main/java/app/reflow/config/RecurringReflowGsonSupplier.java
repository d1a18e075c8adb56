/*
 * Guava Supplier that returns Gsons.GSON, used by RecurringReflowConfig to parse ReflowSettings;
 * the class holds no state of its own.
 */
package app.reflow.config;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class RecurringReflowGsonSupplier<T> implements Supplier {
    public static final RecurringReflowGsonSupplier INSTANCE;

    static {
        INSTANCE = new RecurringReflowGsonSupplier();
    }

    public RecurringReflowGsonSupplier() {
    }

    @Override
    public final Object get() {
        final Object value = Gsons.GSON;
        return value;
    }
}
