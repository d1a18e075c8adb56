package splitinstall;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the install states of split modules read during this run, by module name; clearCache
 * drops them so the next read asks the installer again.
 */
public final class SplitInstallManager {
    public static final class Holder {
        public static final SplitInstallManager INSTANCE = new SplitInstallManager();
    }

    private final Map<String, Integer> mInstallStates = new ConcurrentHashMap<>();

    private SplitInstallManager() {
    }

    public void clearCache() {
        mInstallStates.clear();
    }
}
