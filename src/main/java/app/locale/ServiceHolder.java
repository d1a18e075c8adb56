/*
 * Exposes a LocaleManager through a Kotlin Lazy built from KvKeys.LOCALE_MANAGER, so it is created
 * on the first getService call and then reused.
 */
package app.locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.runtime.KvKeys;
import app.util7.LocaleManager;

public final class ServiceHolder {

    public static final ServiceHolder INSTANCE = null;

    // Created lazily on first access
    public static final Lazy service;

    static {
        service = LazyKt.lazy(KvKeys.LOCALE_MANAGER);
    }

    public static LocaleManager getService() {
        return (LocaleManager) service.getValue();
    }
}
