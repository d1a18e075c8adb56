package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' keep-alive entry, after the activity-context one. It runs the plain init-task hooks.
 */
public final class AliveInitTask extends BaseInitTask {

    public static final AliveInitTask INSTANCE = new AliveInitTask();

    @Override
    public String getTaskName() {
        return "AliveInitTask";
    }
}
