package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' ad entry, after the config one. It runs the plain init-task hooks.
 */
public final class AdInitTask extends BaseInitTask {

    public static final AdInitTask INSTANCE = new AdInitTask();

    @Override
    public String getTaskName() {
        return "AdInitTask";
    }
}
