/*
 * Opens SharedPreferences for SwitchStorage. It first calls CrashGuard.ensureInitialized, then
 * delegates to PreferenceWrapper.obtain with the given context, name and mode.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceWrapper;
import crash.CrashGuard;
import prefs.SharedPreferencesProvider;

public final class SwitchPreferencesObtainer implements SharedPreferencesProvider {

    public static final SwitchPreferencesObtainer INSTANCE = new SwitchPreferencesObtainer();

    @Override
    public final SharedPreferences obtain(Context context, String name, int mode) {
        CrashGuard.ensureInitialized();
        // A null name falls back to switch_config, so all unnamed requests share that one file.
        String str = name == null ? "switch_config" : name;
        SharedPreferences obtain = PreferenceWrapper.obtain(context, str, mode);
        return obtain;
    }
}
