package initcore;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.LoggingInitTask;

import java.util.ArrayList;
import java.util.List;

import startup.Prerequisite;

/**
 * The start-up step that the activity-context and install-referrer tasks wait for, beside logging:
 * it stands in every graph's base entries and depends on each prerequisite that LoggingInitTask
 * lists, so it runs once they all have.
 */
public final class PrerequisiteTask extends BaseInitTask implements Prerequisite {

    public static final PrerequisiteTask INSTANCE = new PrerequisiteTask();

    @Override
    public List<DependencyTask> provideDependencies() {
        List<DependencyTask> prerequisites = new ArrayList<>();
        for (Prerequisite prerequisite : LoggingInitTask.INSTANCE.getPrerequisites()) {
            prerequisites.add((DependencyTask) prerequisite);
        }
        return prerequisites;
    }

    @Override
    public String getTaskName() {
        return "PrerequisiteTask";
    }
}
