package com.velbeno.gifshow.init.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import sharedprefs.PreferencesProvider;
import crash.CrashGuard;
import switches.PreferencesObtainer;

public final class SwitchPreferencesObtainer implements PreferencesObtainer {

    public static final SwitchPreferencesObtainer INSTANCE = new SwitchPreferencesObtainer();

    @Override
    public final SharedPreferences obtain(Context context, String name, int mode) {
        CrashGuard.ensureInitialized();
        String str = name == null ? "switch_config" : name;
        SharedPreferences obtain = PreferencesProvider.obtain(context, str, mode);
        return obtain;
    }
}
