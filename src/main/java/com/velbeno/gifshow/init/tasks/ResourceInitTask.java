package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' resource entry, after the switch entry. It runs the plain init-task hooks.
 */
public final class ResourceInitTask extends BaseInitTask {

    public static final ResourceInitTask INSTANCE = new ResourceInitTask();

    @Override
    public String getTaskName() {
        return "ResourceInitTask";
    }
}
