package initmodule;

import app.startup6.AppLifecycleListener;
import attach.AttachInitializer;

import com.velbeno.utility.singleton.Singleton;

/**
 * Starts the lifecycle modules in the attach stage: they get the attach context first.
 */
public final class ModuleInitManager {
    public void init() {
        Singleton.get(AppLifecycleListener.class).onApplicationCreate(AttachInitializer.context);
    }
}
