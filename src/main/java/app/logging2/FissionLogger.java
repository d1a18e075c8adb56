/*
 * ModuleLogger for the "fission" module; getModuleName supplies the tag and INSTANCE a ready
 * instance.
 */
package app.logging2;

public final class FissionLogger extends ModuleLogger {
    public static final FissionLogger INSTANCE = new FissionLogger();

    public FissionLogger() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "fission";
    }
}
