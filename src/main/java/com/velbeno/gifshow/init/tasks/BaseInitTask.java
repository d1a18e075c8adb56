package com.velbeno.gifshow.init.tasks;

import anchor.TaskAnchor;
import collect.ListFactory;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.launch.apm.data.LaunchTaskRecorder;
import config.ConfigFactory;
import config.ConfigValue;
import flags.TaskFlags;
import launch.StartupAnchors;
import markers.DetachedTask;
import scheduling.RootTask;
import startup.InitModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Base for startup init tasks. Subclasses supply getTaskName and onApplicationAttachBaseContext,
 * and may override the scheduling hooks e, i, o and p.
 */
public abstract class BaseInitTask extends DependencyTask implements InitModule {
    public static final BaseInitTask Companion = null;
    /**
     * Keyed by task name. A task with no entry here depends only on RootTask.
     */
    public static final HashMap<String, DependencyTask[]> dependencies = new HashMap<>();
    public final ConfigValue enabledFlag = ConfigFactory.lazyOf(TaskFlags.ENABLED_PROVIDER);

    public BaseInitTask() {
    }

    @Override
    public List<TaskAnchor> e() {
        // Tasks for which p() is false get an empty anchor list instead of StartupAnchors.MAIN.
        return p() ? ListFactory.listOf(new TaskAnchor[]{StartupAnchors.MAIN}) : new ArrayList<TaskAnchor>();
    }

    @Override
    public void k() {
        onApplicationAttachBaseContext();
        LaunchTaskRecorder.Companion.getInstance().onInitTaskExecuted(this);
    }

    @Override
    public String n() {
        return getTaskName();
    }

    public final boolean isEnabled() {
        return (Boolean) enabledFlag.getValue();
    }

    @Override
    public void run() {
        super.run();
    }

    @Override
    public List<DependencyTask> i() {
        DependencyTask[] taskDepens = dependencies.get(getTaskName());
        if (taskDepens == null) {
            return ListFactory.listOf(new DependencyTask[]{RootTask.INSTANCE});
        }
        return ListFactory.listOf(Arrays.copyOf(taskDepens, taskDepens.length));
    }

    @Override
    public int o() {
        return 0;
    }

    @Override
    public boolean p() {
        return !(this instanceof DetachedTask);
    }
}
