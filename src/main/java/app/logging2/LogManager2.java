/*
 * ModuleLogger for the "consume" module; getModuleName supplies the tag and INSTANCE a ready
 * instance.
 */
package app.logging2;

public final class LogManager2 extends ModuleLogger {
    public static final LogManager2 INSTANCE = new LogManager2();

    public LogManager2() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "consume";
    }
}
