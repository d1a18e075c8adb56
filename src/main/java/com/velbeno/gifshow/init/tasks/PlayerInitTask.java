package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' player entry, after the image one; APM, lazy work and share wait for it. It runs the
 * plain init-task hooks.
 */
public final class PlayerInitTask extends BaseInitTask {

    public static final PlayerInitTask INSTANCE = new PlayerInitTask();

    @Override
    public String getTaskName() {
        return "PlayerInitTask";
    }
}
