package logging;

import app.logging2.DownloadLogger;
import app.logging2.ModuleLogger;

/**
 * The app's default module logger (module "foundation"), under the names its callers read.
 */
public final class LogManager {
    public static final ModuleLogger INSTANCE = DownloadLogger.INSTANCE;

    public static final ModuleLogger defaultLogger = INSTANCE;

    public static final ModuleLogger logger = INSTANCE;

    private LogManager() {
    }
}
