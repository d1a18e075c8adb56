package settings;

/**
 * Supplies a setting's value when it is asked for.
 */
public interface ThrowableHandler {
    Object get();
}
