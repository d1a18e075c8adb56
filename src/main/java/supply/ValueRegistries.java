package supply;

/**
 * The value registries; DEFAULT is the app's.
 */
public final class ValueRegistries {
    public static final ValueRegistry DEFAULT = new ValueRegistry();

    private ValueRegistries() {
    }
}
