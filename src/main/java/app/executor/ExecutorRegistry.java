/*
 * Keeps a process-wide concurrent map from name to NamedSingleExecutor, next to a static lock
 * object.
 */
package app.executor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExecutorRegistry {
    public static Map<String, NamedSingleExecutor> executors = new ConcurrentHashMap<>();
    public static Object lock = new Object();
}
