package buildvariant;

/**
 * The product flavour the package was built as; this build has one flavour, index 0.
 */
public final class FlavorConfig {
    public static final int flavorIndex = 0;

    private FlavorConfig() {
    }
}
