/*
 * Supplies the shared default Gson instance, through a single INSTANCE, to the whole-response
 * binding registered in HotStartConfigManager.
 */
package app.coldstart;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class ResponseGsonSupplier<T> implements Supplier {

    public static final ResponseGsonSupplier INSTANCE = new ResponseGsonSupplier<>();

    public ResponseGsonSupplier() {
    }

    @Override
    public Object get() {
        return Gsons.defaultGson;
    }
}
