package prestart;

import com.velbeno.gifshow.init.tasks.BaseInitTask;

/**
 * The graphs' second base entry (crash reporting and push wait for it); it runs the plain init-task hooks.
 */
public final class PreStartTask extends BaseInitTask {

    public static final PreStartTask INSTANCE = new PreStartTask();

    @Override
    public String getTaskName() {
        return "PreStartTask";
    }
}
