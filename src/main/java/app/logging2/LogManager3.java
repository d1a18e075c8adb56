package app.logging2;

/**
 * Singleton logger whose events carry the module name minigame.
 */
public final class LogManager3 extends ModuleLogger {
    public static final LogManager3 INSTANCE = new LogManager3();
    /** The same logger under the name the login and profile pages read. */
    public static final LogManager3 logger = INSTANCE;

    public LogManager3() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "minigame";
    }
}
