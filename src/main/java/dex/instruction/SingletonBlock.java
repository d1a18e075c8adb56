package dex.instruction;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Singleton pseudo-item list.
 */
public final class SingletonBlock extends CdnListArrayReaderFactory {
    /** {@code non-null;} list holding the single item */
    public final List<PromotionLoginResponse> items;

    /**
     * Constructs an instance.
     */
    public SingletonBlock(SessionPageInfo dst) {
        // The item gets index 0 here, so any later setIndex call on it throws.
        super(null, dst, 4);
        PromotionLoginResponse item = new PromotionLoginResponse();
        item.setIndex(0);
        // The list is immutable and always holds exactly this one item.
        items = Collections.singletonList(item);
    }

    /** {@inheritDoc} */
    @Override
    public void finish() {
        // This method does nothing.
    }

    /**
     * {@inheritDoc}
     *
     * <p>This returns a list holding a single item whose index is 0.</p>
     */
    @Override
    public Collection<? extends Item> getItems() {
        // Every call returns the same list instance.
        return items;
    }
}
