package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' location entry, after the logging one; share waits for it. It runs the plain
 * init-task hooks.
 */
public final class LocationInitTask extends BaseInitTask {

    public static final LocationInitTask INSTANCE = new LocationInitTask();

    @Override
    public String getTaskName() {
        return "LocationInitTask";
    }
}
