package inittasks;

import com.velbeno.experiment.ABTestManager;
import com.velbeno.utility.AppContextHolder;

/**
 * A lifecycle module's start-up work, run off the main thread; the type picks the work. Type 3 is
 * the A/B test module's: the experiments stored by the last run are loaded.
 */
public final class ModuleInitRunnable implements Runnable {
    public final Object module;
    public final int type;

    public ModuleInitRunnable(Object module, int type) {
        this.module = module;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 3) {
            ABTestManager.Holder.INSTANCE.init(AppContextHolder.appContext);
        }
    }
}
