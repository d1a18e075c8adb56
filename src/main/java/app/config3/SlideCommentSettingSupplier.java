/*
 * Hands out the shared Gsons.GSON object through Guava's Supplier, with one instance held in
 * INSTANCE.
 */
package app.config3;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class SlideCommentSettingSupplier<T> implements Supplier {
    public final static SlideCommentSettingSupplier INSTANCE = new SlideCommentSettingSupplier<>();

    @Override
    public Object get() {
        return Gsons.GSON;
    }
}
