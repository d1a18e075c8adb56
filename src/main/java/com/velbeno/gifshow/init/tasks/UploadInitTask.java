package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' upload entry, after the config one. It runs the plain init-task hooks.
 */
public final class UploadInitTask extends BaseInitTask {

    public static final UploadInitTask INSTANCE = new UploadInitTask();

    @Override
    public String getTaskName() {
        return "UploadInitTask";
    }
}
