package app.logging2;

/**
 * Singleton logger whose events carry the module name minigame.
 */
public final class LogManager3 extends ModuleLogger {
    public static final LogManager3 INSTANCE = new LogManager3();

    public LogManager3() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "minigame";
    }
}
