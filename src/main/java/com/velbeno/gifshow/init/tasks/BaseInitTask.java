/*
 * Base class for the start-up init tasks. The scheduler calls execute(), which runs the subclass's
 * onApplicationAttachBaseContext() and then reports the task to LaunchTaskRecorder. A task's
 * dependencies come from the shared static dependencies map, looked up by getName() (which returns
 * getTaskName()), and fall back to DefaultLaunchTask.instance. p(), which subclasses may override,
 * decides whether provideConfigs anchors the task to StartupAnchors.MAIN.
 */
package com.velbeno.gifshow.init.tasks;

import app.launch2.DefaultLaunchTask;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.launch.apm.data.LaunchTaskRecorder;
import flags.TaskFlags;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import launch.BaseLaunchTask;
import launch.StartupAnchors;
import markers.DetachedTask;
import startup.InitModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class BaseInitTask extends DependencyTask implements InitModule {
    public static final BaseInitTask Companion = null;
    /**
     * Keyed by task name (getName()). A task with no entry here depends only on RootTask.
     */
    public static final HashMap<String, DependencyTask[]> dependencies = new HashMap<>();
    /**
     * Kotlin's lazy runs TaskFlags.ENABLED_PROVIDER at most once per task instance, on the first
     * isEnabled() call, and returns the cached result afterwards.
     */
    public final Lazy enabledFlag = LazyKt.lazy(TaskFlags.ENABLED_PROVIDER);

    public BaseInitTask() {
    }

    @Override
    public List<BaseLaunchTask> provideConfigs() {
        // When p() is true this is a one-element list holding StartupAnchors.MAIN; otherwise it is
        // an empty, mutable ArrayList.
        return p() ? CollectionsKt.listOf(new BaseLaunchTask[]{StartupAnchors.MAIN}) : new ArrayList<BaseLaunchTask>();
    }

    @Override
    public void execute() {
        // The recorder is told only after the body returns, so a task whose body throws is never
        // recorded.
        onApplicationAttachBaseContext();
        LaunchTaskRecorder.Companion.getInstance().onInitTaskExecuted(this);
    }

    @Override
    public String getName() {
        return getTaskName();
    }

    public boolean isEnabled() {
        return (Boolean) enabledFlag.getValue();
    }

    @Override
    public void run() {
        super.run();
    }

    @Override
    public List<DependencyTask> provideDependencies() {
        // Keyed as the start-up stores them: by getName(), which some tasks override alone.
        DependencyTask[] taskDepens = dependencies.get(getName());
        if (taskDepens == null) {
            // A task with no map entry waits on DefaultLaunchTask.instance alone.
            return CollectionsKt.listOf(new DependencyTask[]{DefaultLaunchTask.instance});
        }
        // The array is copied, so later writes into the stored array do not change a list that was
        // already handed out.
        return CollectionsKt.listOf(Arrays.copyOf(taskDepens, taskDepens.length));
    }

    @Override
    public int getPriority() {
        // This is the default priority; BinderCacheInitTask overrides it with 100.
        return 0;
    }

    @Override
    public boolean p() {
        // Returns true unless the task implements DetachedTask.
        return !(this instanceof DetachedTask);
    }
}
