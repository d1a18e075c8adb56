package report;

import app.logging2.ModuleLogger;
import datastore.PreferenceContext;

/**
 * The logger early reports go to: a memory buffer until logging is set up, then the default one.
 */
public final class Reporter {
    public static volatile ModuleLogger logger = new PreferenceContext.MemoryLogger();

    private Reporter() {
    }
}
