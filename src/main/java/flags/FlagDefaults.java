package flags;

/**
 * The flags' defaults. Reading store makes sure they are set up before a flag's value is read.
 */
public final class FlagDefaults {
    public static final FlagStore store = new FlagStore();

    private FlagDefaults() {
    }
}
