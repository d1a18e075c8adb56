/*
 * ModuleLogger for the "ug" module; getModuleName supplies the tag and INSTANCE a ready instance.
 */
package app.logging2;

public final class AppLogger extends ModuleLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    public AppLogger() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "ug";
    }
}
