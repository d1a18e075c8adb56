package app.startup3;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SafeMode {
    /**
     * Always null; reading it from StartupState only triggers SafeMode's class initialization.
     */
    public static final SafeMode instance = null;
    // Memoized: true while the safe-mode marker file is absent.
    public static final Supplier<Boolean> safeModeCheck = Suppliers.memoize(SafeModeFileCheck.INSTANCE);

    public SafeMode() {
        super();
    }
}
