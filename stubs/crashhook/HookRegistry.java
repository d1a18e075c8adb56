// Stand-in for the maker's crash hook library (crashhook, not served here): where a native class hook registers.
package crashhook;

/**
 * Holds the class hook that the native hook library registers; null while none is loaded.
 */
public final class HookRegistry {
    public volatile ClassHook classHook;

    private HookRegistry() {
    }

    /** Holder idiom: the single instance is made on first access to INSTANCE. */
    public static final class Holder {
        public static final HookRegistry INSTANCE = new HookRegistry();
    }
}
