package datastore;

import java.util.ArrayList;
import java.util.List;

import app.logging2.ModuleLogger;
import kotlin.Pair;

/**
 * Logging state of the early start, before the log manager is up.
 */
public final class PreferenceContext {
    private PreferenceContext() {
    }

    /**
     * Keeps each log as a (tag, message) pair in memory until the log manager can take it.
     */
    public static class MemoryLogger extends ModuleLogger {
        public final List<Pair<String, String>> logs = new ArrayList<>();

        @Override
        public String getModuleName() {
            return "memory";
        }

        @Override
        public void log(String str, int level, String tag, String message, Object... args) {
            synchronized (logs) {
                logs.add(new Pair<>(tag, message));
            }
        }
    }
}
