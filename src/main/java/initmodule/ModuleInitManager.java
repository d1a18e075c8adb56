package initmodule;

import app.startup6.AppLifecycleListener;
import app.setting.AppInitTask;
import attach.AttachInitializer;
import setting.AppInitManager;

import com.velbeno.utility.singleton.Singleton;

/**
 * Starts the lifecycle modules in the attach stage: they get the attach context first.
 */
public final class ModuleInitManager {
    public void init() {
        AppLifecycleListener listener = Singleton.get(AppLifecycleListener.class);
        // The app init tasks are lifecycle modules too: they run with the others.
        for (AppInitTask task : AppInitManager.appTasks) {
            listener.addModule(task);
        }
        listener.onApplicationCreate(AttachInitializer.context);
    }
}
