/*
 * ModuleLogger for the "yoda" module; getModuleName supplies the tag and INSTANCE a ready
 * instance.
 */
package app.logging2;

public final class YodaLogger2 extends ModuleLogger {
    public static final YodaLogger2 INSTANCE = new YodaLogger2();

    public YodaLogger2() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "yoda";
    }
}
