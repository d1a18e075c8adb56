package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' config entry: the upload, ad, image and web tasks wait for it, and it runs after
 * the logging and storage entries. It runs the plain init-task hooks.
 */
public final class ConfigInitTask extends BaseInitTask {

    public static final ConfigInitTask INSTANCE = new ConfigInitTask();

    @Override
    public String getTaskName() {
        return "ConfigInitTask";
    }
}
