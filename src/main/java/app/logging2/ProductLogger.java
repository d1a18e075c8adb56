/*
 * Singleton ModuleLogger that reports under the module name "product"; its log override passes a
 * copy of the arguments unchanged to the base implementation.
 */
package app.logging2;

import java.util.Arrays;

public final class ProductLogger extends ModuleLogger {
    public static final ProductLogger INSTANCE = new ProductLogger();

    public ProductLogger() {
    }

    @Override // app.logging2.ModuleLogger
    public void log(String moduleName, int level, String tag, String message, Object... args) {
        super.log(moduleName, level, tag, message, Arrays.copyOf(args, args.length));
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "product";
    }
}
