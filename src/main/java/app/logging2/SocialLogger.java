/*
 * ModuleLogger for the "social" module; getModuleName supplies the tag and INSTANCE a ready
 * instance.
 */
package app.logging2;

public final class SocialLogger extends ModuleLogger {
    public static final SocialLogger INSTANCE = new SocialLogger();

    public SocialLogger() {
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "social";
    }
}
