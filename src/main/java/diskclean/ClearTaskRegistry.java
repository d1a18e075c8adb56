package diskclean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The cleaners the low-storage clear task runs; it adds its default ones on its first pass and
 * marks the registry initialized.
 */
public final class ClearTaskRegistry {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final List<ClearTask> tasks = new CopyOnWriteArrayList<>();

    private ClearTaskRegistry() {
    }
}
