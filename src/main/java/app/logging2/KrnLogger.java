/*
 * ModuleLogger for the "krn" module; getModuleName supplies the tag and INSTANCE a ready instance.
 */
package app.logging2;

public final class KrnLogger extends ModuleLogger {
    public static final KrnLogger INSTANCE = new KrnLogger();

    public KrnLogger() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "krn";
    }
}
