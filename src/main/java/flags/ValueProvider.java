package flags;

/**
 * Resolves a flag's provider or value when asked.
 */
public interface ValueProvider {
    Object resolveProvider();
}
