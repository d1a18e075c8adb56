package dex.instruction;

import java.util.Objects;

import types.TypeRef;

/**
 * Base class for indexed items that have a {@link TypeRef} element.
 */
public abstract class TypedItem extends IndexedItem {
    /** {@code non-null;} type of the item */
    public final TypeRef type;

    /**
     * Construct an instance.
     *
     * @param type {@code non-null;} the type of the item
     */
    public TypedItem(TypeRef type) {
        super();

        // Fails fast with NullPointerException, so type is never null after construction.
        Objects.requireNonNull(type, "type == null");
        
        this.type = type;
    }
}
