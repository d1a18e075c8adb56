package flags;

/**
 * Supplies a config flag's current value when asked.
 */
public interface ConfigValueSupplier {
    Object getConfigValue();
}
