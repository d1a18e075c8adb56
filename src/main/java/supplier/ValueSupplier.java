package supplier;

/**
 * Hands out a value when asked, e.g. a folder that a file manager resolves once.
 */
public interface ValueSupplier {
    Object get();
}
