package diskclean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The clean-up steps that features register; the old-cache task runs them in order and marks the
 * registry initialized on its first pass.
 */
public final class ClearActionRegistry {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final List<ClearAction> actions = new CopyOnWriteArrayList<>();

    private ClearActionRegistry() {
    }
}
