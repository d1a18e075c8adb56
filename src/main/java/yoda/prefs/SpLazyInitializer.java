/*
 * Kotlin function of arity zero that obtains the preferences wrapper named "yoda_sp" from the
 * app's prefs provider. Its single shared instance initializes YodaSpHolder's lazy value.
 */
package yoda.prefs;

import env.AppEnvInfo;

import storage.SharedPreferencesWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpLazyInitializer extends Lambda<SharedPreferencesWrapper> implements Function0<SharedPreferencesWrapper> {
    public static final SpLazyInitializer INSTANCE = new SpLazyInitializer();

    public SpLazyInitializer() {
        super(0);
    }

    @Override
    public final SharedPreferencesWrapper invoke() {
        return AppEnvInfo.prefsProvider.obtain("yoda_sp");
    }
}
