package com.velbeno.gifshow.init.tasks;

/**
 * The idle-work entry of a lite start-up (secondary processes), with no dependencies. It runs the
 * plain init-task hooks.
 */
public final class IdleInitTask extends BaseInitTask {

    public static final IdleInitTask INSTANCE = new IdleInitTask();

    @Override
    public String getTaskName() {
        return "IdleInitTask";
    }
}
