package dex.instruction;

import app.text.EncodeContext;

/**
 * Base class for items that can be placed into a dex file.
 */
public abstract class Item {
    /**
     * Get the associated type constant for this instance.
     *
     * @return {@code non-null;} the type constant
     */
    public abstract ItemType getItemType();

    /**
     * Get the write size of this instance, in bytes.
     *
     * @return &gt;= 0; the write size
     */
    public abstract int getSize();

    /**
     * Encodes this instance into the given output.
     *
     * @param dest {@code non-null;} the destination
     * @param out {@code non-null;} where to encode
     */
    public abstract void encode(SessionPageInfo dest, EncodeContext out);

    /**
     * Adds the items this instance refers to into the given file.
     *
     * @param dest {@code non-null;} the file to add to
     */
    public abstract void addContents(SessionPageInfo dest);
}
