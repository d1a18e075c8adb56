package com.velbeno.gifshow.init.tasks;

/**
 * The scheduler's always-registered app entry (LaunchInitializer adds it in every build). It runs
 * the plain init-task hooks.
 */
public final class AppInitTask extends BaseInitTask {

    public static final AppInitTask INSTANCE = new AppInitTask();

    @Override
    public String getTaskName() {
        return "AppInitTask";
    }
}
