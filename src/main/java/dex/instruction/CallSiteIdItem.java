/*
 * Dex call-site id entry held by CallSiteIdsSection, keyed there by its CallSiteConstant.
 */
package dex.instruction;

import app.text.EncodeContext;

import java.util.Objects;

public final class CallSiteIdItem extends IndexedItem implements Comparable {

    @Override
    public void addContents(SessionPageInfo file) {
        throw null;
    }

    @Override
    public void encode(SessionPageInfo file, EncodeContext out) {
        throw null;
    }

    /**
     * Fixed entry size of 4, the same value CallSiteIdsSection passes to its section constructor.
     */
    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.TYPE_CALL_SITE_ID_ITEM;
    }

    /**
     * compareTo accepts only a CallSiteIdItem; another type fails the cast, and null is rejected
     * by requireNonNull.
     */
    @Override
    public int compareTo(Object obj) {
        Objects.requireNonNull((CallSiteIdItem) obj);
        throw null;
    }
}
