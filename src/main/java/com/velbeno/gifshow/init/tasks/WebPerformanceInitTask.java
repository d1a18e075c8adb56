package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' web performance entry, named as a dependency of the device id task. It runs the plain
 * init-task hooks.
 */
public final class WebPerformanceInitTask extends BaseInitTask {

    public static final WebPerformanceInitTask INSTANCE = new WebPerformanceInitTask();

    @Override
    public String getTaskName() {
        return "WebPerformanceInitTask";
    }
}
