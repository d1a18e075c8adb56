/*
 * Module logger tagged "product". It overrides log only to forward a copy of the argument array to
 * ModuleLogger.log.
 */
package app.logging2;

import java.util.Arrays;

public final class ProductLogger extends ModuleLogger {
    public static final ProductLogger INSTANCE = new ProductLogger();

    public ProductLogger() {
    }

    @Override // app.logging2.ModuleLogger
    public void log(String str, int i, String str2, String str3, Object... objArr) {
        super.log(str, i, str2, str3, Arrays.copyOf(objArr, objArr.length));
    }

    @Override // app.logging2.ModuleLogger
    public String getModuleName() {
        return "product";
    }
}
