package yoda.prefs;

import l90.d;
import l90.e_2;

import storage.SharedPreferencesWrapper;

/**
 * Holds the "yoda_sp" preferences, which are created lazily on first access.
 */
public final class YodaSpHolder {

    public final d sharedPrefs;

    public YodaSpHolder() {
        this.sharedPrefs = e_2.b(SpLazyInitializer.INSTANCE);
    }

    public final SharedPreferencesWrapper getSharedPrefs() {
        return (SharedPreferencesWrapper) this.sharedPrefs.getValue();
    }
}
