// Stand-in for the maker's design-system library (design, not served here): holds the design context once the app sets it.
package design;

/**
 * The one design context of the process; null until the app's start sets it.
 */
public final class DesignProvider {
    public volatile DesignContext designContext;

    public static final class Holder {
        public static final DesignProvider INSTANCE = new DesignProvider();
    }
}
