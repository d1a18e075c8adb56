package com.velbeno.gifshow.init.tasks;

/**
 * The storage entry of the DFP graph: after the splash and settings entries. It runs the plain
 * init-task hooks.
 */
public final class StorageInitTask extends BaseInitTask {

    public static final StorageInitTask INSTANCE = new StorageInitTask();

    @Override
    public String getTaskName() {
        return "StorageInitTask";
    }
}
