package yoda.prefs;

import env.AppEnvInfo;

import storage.SharedPreferencesWrapper;

import y90.q_2;

/**
 * Lazy initializer that obtains the "yoda_sp" preferences from the app environment provider.
 */
public final class SpLazyInitializer extends q_2<SharedPreferencesWrapper> implements x90.a_2<SharedPreferencesWrapper> {
    public static final SpLazyInitializer INSTANCE = new SpLazyInitializer();

    public SpLazyInitializer() {
        super(0);
    }

    @Override
    public final SharedPreferencesWrapper invoke() {
        return AppEnvInfo.prefsProvider.obtain("yoda_sp");
    }
}
