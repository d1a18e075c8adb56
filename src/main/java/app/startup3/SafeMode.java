package app.startup3;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SafeMode {
    /**
     * Always null; reading it from StartupState only triggers SafeMode's class initialization.
     */
    public static final SafeMode instance = null;
    /** The same (null) instance under the name most callers read. */
    public static final SafeMode INSTANCE = instance;
    // Memoized: true while the safe-mode marker file is absent.
    public static final Supplier<Boolean> safeModeCheck = Suppliers.memoize(SafeModeFileCheck.INSTANCE);

    public SafeMode() {
        super();
    }
}
