package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' share entry, after the location (and player) entries; the native catcher waits for
 * it. It runs the plain init-task hooks.
 */
public final class ShareInitTask extends BaseInitTask {

    public static final ShareInitTask INSTANCE = new ShareInitTask();

    @Override
    public String getTaskName() {
        return "ShareInitTask";
    }
}
