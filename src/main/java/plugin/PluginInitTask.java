package plugin;

import com.velbeno.gifshow.init.tasks.BaseInitTask;

/**
 * The scheduler's plugin entry (registered in debug builds). It runs the plain init-task hooks.
 */
public final class PluginInitTask extends BaseInitTask {

    public static final PluginInitTask INSTANCE = new PluginInitTask();

    @Override
    public String getTaskName() {
        return "PluginInitTask";
    }
}
