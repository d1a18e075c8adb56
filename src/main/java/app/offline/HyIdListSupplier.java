/*
 * Each get() returns a new one-element ArrayList holding hyId, so changing one result never
 * affects later calls.
 */
package app.offline;

import app.function.Supplier2;
import kotlin.collections.CollectionsKt;

public final class HyIdListSupplier<T> implements Supplier2 {
    public final String hyId;

    public HyIdListSupplier(String hyId) {
        this.hyId = hyId;
    }

    @Override
    public Object get() {
        return CollectionsKt.arrayListOf(new String[]{hyId});
    }
}
