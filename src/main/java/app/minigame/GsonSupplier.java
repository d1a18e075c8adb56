package app.minigame;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class GsonSupplier<T> implements Supplier {
    public static final GsonSupplier INSTANCE = new GsonSupplier();

    @Override
    public Object get() {
        return Gsons.gson;
    }
}
