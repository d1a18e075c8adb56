package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' APM entry, after the player one. It runs the plain init-task hooks.
 */
public final class ApmInitTask extends BaseInitTask {

    public static final ApmInitTask INSTANCE = new ApmInitTask();

    @Override
    public String getTaskName() {
        return "ApmInitTask";
    }
}
