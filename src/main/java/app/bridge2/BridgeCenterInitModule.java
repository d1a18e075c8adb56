/*
 * Startup task that calls BridgeCenter.ensureInit when it runs, exposed through one shared
 * instance.
 */
package app.bridge2;

import com.kwai.bridge.BridgeCenter;
import com.velbeno.gifshow.init.tasks.BaseInitTask;

import java.util.ArrayList;
import java.util.List;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

public final class BridgeCenterInitModule extends BaseInitTask {
    public static final BridgeCenterInitModule instance = new BridgeCenterInitModule();

    @Override
    public String getName() {
        return "BridgeCenterInitModule";
    }

    @Override
    public List<DependencyTask> provideDependencies() {
        // A new empty dependency list is built on each call, so the task declares nothing that
        // must run before it.
        return new ArrayList();
    }

    @Override
    public void execute() {
        BridgeCenter.ensureInit();
    }
}
