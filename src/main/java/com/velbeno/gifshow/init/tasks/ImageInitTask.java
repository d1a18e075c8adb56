package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' image entry, after the config one; the player entry waits for it. It runs the plain
 * init-task hooks.
 */
public final class ImageInitTask extends BaseInitTask {

    public static final ImageInitTask INSTANCE = new ImageInitTask();

    @Override
    public String getTaskName() {
        return "ImageInitTask";
    }
}
