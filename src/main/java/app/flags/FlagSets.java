package app.flags;

/**
 * The flag set in use.
 */
public final class FlagSets {
    public static volatile FlagSet current = new FlagSet();

    private FlagSets() {
    }
}
