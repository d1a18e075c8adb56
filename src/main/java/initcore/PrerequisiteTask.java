package initcore;

import com.velbeno.gifshow.init.tasks.BaseInitTask;

import startup.Prerequisite;

/**
 * The start-up step that the activity-context and install-referrer tasks wait for, beside logging:
 * it stands in every graph's base entries and runs the plain init-task hooks.
 */
public final class PrerequisiteTask extends BaseInitTask implements Prerequisite {

    public static final PrerequisiteTask INSTANCE = new PrerequisiteTask();

    @Override
    public String getTaskName() {
        return "PrerequisiteTask";
    }
}
