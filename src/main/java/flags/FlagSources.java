package flags;

/**
 * The flag sources a supplier names.
 */
public final class FlagSources {

    public static final FlagSource DEFAULT = FlagSource.DEFAULT;

    private FlagSources() {
    }
}
