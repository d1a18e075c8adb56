// Stand-in for the maker's APM library's monitor manager (com.kwai.performance.monitor.base.MonitorManager), which no registry serves.
package bp;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The APM library's process-wide context: set up once by the host with its config (whose logger
 * receives the monitors' custom events); until then monitors only log locally.
 */
public final class AppContext {
    public static volatile AppContext instance;

    private final Config mConfig;

    private AppContext(Config config) {
        mConfig = config;
    }

    /** Called by the host when it configures the APM library. */
    public static synchronized void init(Config config) {
        instance = new AppContext(config);
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /** The application the monitors run in. */
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }

    public Config getConfig() {
        return mConfig;
    }

    /** The host's settings for the monitors. */
    public static final class Config {
        public final Logger logger;

        public Config(Logger logger) {
            this.logger = logger;
        }
    }

    /** Where the monitors' custom events go. */
    public interface Logger {
        void logCustomEvent(String key, String value, boolean realtime);
    }
}
