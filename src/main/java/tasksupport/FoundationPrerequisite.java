package tasksupport;

import com.velbeno.gifshow.init.tasks.BaseInitTask;

import startup.Prerequisite;

/**
 * The step the foundation-info task waits for; it stands in the graphs' base entries and runs the
 * plain init-task hooks.
 */
public final class FoundationPrerequisite extends BaseInitTask implements Prerequisite {

    public static final class Holder {
        public static final FoundationPrerequisite INSTANCE = new FoundationPrerequisite();
    }

    private FoundationPrerequisite() {
    }

    @Override
    public String getTaskName() {
        return "FoundationPrerequisite";
    }
}
