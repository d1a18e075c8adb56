/*
 * Holds a SharedPreferencesWrapper that SpLazyInitializer creates on the first getSharedPrefs call
 * and reuses on later calls.
 */
package yoda.prefs;

import kotlin.Lazy;
import kotlin.LazyKt;

import storage.SharedPreferencesWrapper;

public final class YodaSpHolder {

    public final Lazy<SharedPreferencesWrapper> sharedPrefs;

    public YodaSpHolder() {
        this.sharedPrefs = LazyKt.lazy(SpLazyInitializer.INSTANCE);
    }

    public final SharedPreferencesWrapper getSharedPrefs() {
        return this.sharedPrefs.getValue();
    }
}
