/*
 * Returns the shared Gson instance; ShareConfigConsumer passes this supplier to its binding's
 * constructor.
 */
package app.coldstart;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class ShareConfigGsonSupplier<T> implements Supplier {

    public static final ShareConfigGsonSupplier INSTANCE = new ShareConfigGsonSupplier<>();

    @Override
    public Object get() {
        return Gsons.gson;
    }
}
