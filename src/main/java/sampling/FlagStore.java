package sampling;

import java.util.ArrayList;
import java.util.List;

/**
 * Sampling flags of the start-up trace: the tasks traced, and whether this launch is sampled.
 */
public final class FlagStore {
    public static volatile boolean sampled = true;
    public static volatile boolean forceSampled;
    public static final List<String> tasks = new ArrayList<>();

    private FlagStore() {
    }

    public static synchronized void init(List<String> taskList) {
        tasks.clear();
        if (taskList != null) {
            tasks.addAll(taskList);
        }
    }
}
