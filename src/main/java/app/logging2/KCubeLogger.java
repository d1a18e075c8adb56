/*
 * ModuleLogger for the "KCube" module; getModuleName supplies the tag and INSTANCE a ready
 * instance.
 */
package app.logging2;

public final class KCubeLogger extends ModuleLogger {
    public static final KCubeLogger INSTANCE = new KCubeLogger();

    public KCubeLogger() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "KCube";
    }
}
