/*
 * ModuleLogger for the "foundation" module; getModuleName supplies the tag and INSTANCE a ready
 * instance.
 */
package app.logging2;

public final class DownloadLogger extends ModuleLogger {
    public static final DownloadLogger INSTANCE = new DownloadLogger();

    public DownloadLogger() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "foundation";
    }
}
