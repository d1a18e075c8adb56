/*
 * ModuleLogger for the "AEGON" module; getModuleName supplies the tag and INSTANCE a ready
 * instance.
 */
package app.logging2;

public final class AegonLogger extends ModuleLogger {
    public static final AegonLogger INSTANCE = new AegonLogger();

    public AegonLogger() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "AEGON";
    }
}
