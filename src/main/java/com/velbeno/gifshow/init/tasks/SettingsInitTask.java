package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' settings entry, after the core one; the app folders (and, in the other graph, the
 * storage entry) wait for it. It runs the plain init-task hooks.
 */
public final class SettingsInitTask extends BaseInitTask {

    public static final SettingsInitTask INSTANCE = new SettingsInitTask();

    @Override
    public String getTaskName() {
        return "SettingsInitTask";
    }
}
