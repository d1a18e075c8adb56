package split.manager;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

import java.util.Set;

import appcontext.AppContextHolder;
import split.PluginType;

/**
 * Which feature splits are installed.
 */
public final class SplitModuleManager {

    private SplitModuleManager() {
    }

    /** Whether every split the plug-in type needs is installed. */
    public static boolean isInstalled(PluginType type) {
        Set<String> installed = SplitInstallManagerFactory.create(AppContextHolder.getContext()).getInstalledModules();
        return installed.containsAll(type.getSplitNames());
    }
}
