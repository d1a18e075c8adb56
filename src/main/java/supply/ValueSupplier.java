package supply;

/**
 * Supplies a value when it is asked for.
 */
public interface ValueSupplier {
    Object get();
}
