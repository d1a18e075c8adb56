/*
 * Kotlin predicate that returns Boolean true when the given Activity's class has the same
 * canonical name as the home activity class reported by the HomePlugin from PluginManager.
 */
package app.startup4;

import android.app.Activity;

import com.velbeno.gifshow.api.home.HomePlugin;
import com.velbeno.utility.plugin.PluginManager;

import gameconfig.GameConfigManager;
import kotlin.jvm.functions.Function1;

import app.connection.Intrinsics;

public final class HomeActivityFilter implements Function1 {
    public static final HomeActivityFilter INSTANCE = new HomeActivityFilter();

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        GameConfigManager manager = GameConfigManager.INSTANCE;
        // Canonical names are compared rather than classes checked for assignability, so a
        // subclass of the home activity class does not match.
        String canonicalName = activity.getClass().getCanonicalName();
        HomePlugin plugin;
        plugin = PluginManager.get(HomePlugin.class);
        return Boolean.valueOf(Intrinsics.objectsEqual(canonicalName, plugin.getHomeActivityClass().getCanonicalName()));
    }
}
