/*
 * Keeps one MethodHandleItem per distinct MethodHandleConstant in a TreeMap and numbers them in
 * ascending key order.
 */
package dex.instruction;

import constants.MethodHandleConstant;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

public final class MethodHandlesSection extends CdnListArrayReaderFactory {
    public final TreeMap<MethodHandleConstant, MethodHandleItem> methodHandles;

    public MethodHandlesSection(SessionPageInfo dex) {
        super("method_handles", dex, 8);
        this.methodHandles = new TreeMap<MethodHandleConstant, MethodHandleItem>();
    }

    @Override
    public Collection<? extends Item> getItems() {
        return this.methodHandles.values();
    }

    @Override
    public void assignIndexes() {
        // Indexes follow ascending key order, e.g. handles ordered A < B < C receive 0, 1 and 2.
        int index = 0;
        Iterator<MethodHandleItem> it = this.methodHandles.values().iterator();
        while (it.hasNext()) {
            it.next().setIndex(index);
            index++;
        }
    }

    /**
     * Rejects null with an explicit message and runs checkState before touching the map. It
     * inserts only when the key is absent, so a duplicate keeps the first item and that item's
     * index.
     */
    public void addMethodHandle(MethodHandleConstant methodHandle) {
        if (methodHandle == null) {
            throw new NullPointerException("methodHandle == null");
        }
        checkState();
        if (this.methodHandles.get(methodHandle) == null) {
            this.methodHandles.put(methodHandle, new MethodHandleItem(methodHandle));
        }
    }
}
