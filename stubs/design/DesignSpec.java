// Stand-in for the maker's design-system library (design, not served here): the design canvas that layouts are drawn for.
package design;

/**
 * The design canvas size in dp that screens are laid out for.
 */
public final class DesignSpec {
    public static final DesignSpec INSTANCE = new DesignSpec();
    public static int designWidth = 414;
    public static int designHeight = 896;

    private DesignSpec() {
    }
}
