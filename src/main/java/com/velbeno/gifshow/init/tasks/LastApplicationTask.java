package com.velbeno.gifshow.init.tasks;

import launch.BaseLaunchTask;
import kotlin.collections.CollectionsKt;
import launch.StartupAnchors;

import java.util.List;

/**
 * The task has an empty body, and provideConfigs always returns StartupAnchors.MAIN without
 * consulting p(). Its only effect is therefore its place in the start-up graph, found under
 * "LastApplicationTask" in the dependencies map.
 */
public final class LastApplicationTask extends BaseInitTask {
    public static final LastApplicationTask INSTANCE = new LastApplicationTask();

    @Override
    public List<BaseLaunchTask> provideConfigs() {
        return CollectionsKt.listOf(new BaseLaunchTask[]{StartupAnchors.MAIN});
    }

    @Override
    public String getTaskName() {
        return "LastApplicationTask";
    }

    @Override
    public void onApplicationAttachBaseContext() {
    }
}
