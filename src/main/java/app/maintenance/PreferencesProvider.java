/*
 * Function that maps a preference name to the SharedPreferences returned by i_2.preferences; any
 * other result type throws ClassCastException at the cast.
 */
package app.maintenance;

import android.content.SharedPreferences;

import app.launch2.BaseInitModule;

public final class PreferencesProvider implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object o) {
        String name = (String) o;
        Object preferences = aegon.chrome.base.i_2.preferences(name);
        return (SharedPreferences) preferences;
    }

    public PreferencesProvider(BaseInitModule initModule) {}

}
