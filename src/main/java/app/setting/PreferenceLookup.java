/*
 * Resolves a SharedPreferences object from a name: it loads MmapCache, installs the crash guard,
 * checks the name, fetches the preferences for that name and checks the result before casting it.
 */
package app.setting;

import android.content.SharedPreferences;

import app.connection.Intrinsics;
import crash.CrashGuard;
import kotlin.jvm.functions.Function1;

public final class PreferenceLookup implements Function1 {
    public static final PreferenceLookup INSTANCE = new PreferenceLookup();

    @Override
    public final Object invoke(Object obj) {
        String name = (String) obj;
        MmapCache tmp = MmapCache.INSTANCE;
        CrashGuard.install();
        Intrinsics.throwNullIfNull(name, "name");
        Object ctx = aegon.chrome.base.i_2.preferences(name);
        Intrinsics.throwNullPointerWithPrefix(ctx,
                "PreferenceContext.get(name)");
        return (SharedPreferences) ctx;
    }
}
