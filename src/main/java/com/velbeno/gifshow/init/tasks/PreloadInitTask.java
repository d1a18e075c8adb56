package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' preload entry, after the switch one. It runs the plain init-task hooks.
 */
public final class PreloadInitTask extends BaseInitTask {

    public static final PreloadInitTask INSTANCE = new PreloadInitTask();

    @Override
    public String getTaskName() {
        return "PreloadInitTask";
    }
}
