package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' Obiwan log entry, after the core (and SD card state) entries. It runs the plain
 * init-task hooks.
 */
public final class ObiwanLogInitTask extends BaseInitTask {

    public static final ObiwanLogInitTask INSTANCE = new ObiwanLogInitTask();

    @Override
    public String getTaskName() {
        return "ObiwanLogInitTask";
    }
}
