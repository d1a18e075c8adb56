/*
 * Holds one shared, initially empty HashSet of task names plus a single instance. The set has no
 * synchronization, so callers on several threads must lock around it.
 */
package app.launch2;

import java.util.HashSet;

public final class StartupTaskSet {
    public static final HashSet<String> registeredTasks;
    public static final StartupTaskSet instance;

    static {
        StartupTaskSet startupTaskSet = new StartupTaskSet();
        instance = startupTaskSet;
        registeredTasks = new HashSet<>();
    }
}
