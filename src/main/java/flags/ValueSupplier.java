package flags;

/**
 * Supplies a value when a startup fetch asks for it.
 */
public interface ValueSupplier {
    Object fetchValue();
}
