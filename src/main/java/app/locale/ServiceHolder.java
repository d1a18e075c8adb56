package app.locale;

import l90.d;
import l90.e_2;
import app.runtime.KvKeys;
import app.util7.LocaleManager;

public final class ServiceHolder {

    public static final ServiceHolder INSTANCE = null;

    // Created lazily on first access
    public static final d service;

    static {
        service = e_2.b(KvKeys.objectFactory);
    }

    /**
     * Casts whatever the holder yields; a value of any other type throws ClassCastException here.
     */
    public static LocaleManager getService() {
        return (LocaleManager) service.getValue();
    }
}
