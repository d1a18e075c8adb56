package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' lazy-work entry, after the player one. It runs the plain init-task hooks.
 */
public final class LazyInitTask extends BaseInitTask {

    public static final LazyInitTask INSTANCE = new LazyInitTask();

    @Override
    public String getTaskName() {
        return "LazyInitTask";
    }
}
