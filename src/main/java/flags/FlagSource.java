package flags;

/**
 * Where a flag's value is read from: its built-in default.
 */
public enum FlagSource {
    DEFAULT
}
