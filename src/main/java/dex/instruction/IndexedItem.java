package dex.instruction;

import strings.KeyPrefixer;

/**
 * Base class for items that carry an index, which may be set only once.
 */
public abstract class IndexedItem extends Item {
    /** index of this item, or -1 if not yet set */
    public int index;

    /**
     * Construct an instance.
     */
    public IndexedItem() {
        super();

        // -1 means unset: getIndex throws until it changes, and setIndex works only while it is
        // -1.
        index = -1;
    }

    /**
     * Get the index of this item.
     * 
     * @return the index
     */
    public final int getIndex() {
        // Any negative value counts as unset here.
        if (index < 0) {
            throw new RuntimeException("index not yet set");
        }

        return index;
    }

    /**
     * Gets the index of this instance in hex string form, in
     * brackets (for example {@code [1fe]}).
     *
     * @return {@code non-null;} the indexed string form
     */
    public final String describeIndex() {
        // For example, index 510 gives "[1fe]".
        return KeyPrefixer.newBuilder('[').append(Integer.toHexString(index)).append(']').toString();
    }

    /**
     * Sets the index.
     *
     * @param index &gt;= 0; the index
     */
    public final void setIndex(int index) {
        // Setting is allowed only from -1, so a second call throws even with the same value.
        if (this.index != -1) {
            throw new RuntimeException("index already set");
        }

        this.index = index;
    }
}
