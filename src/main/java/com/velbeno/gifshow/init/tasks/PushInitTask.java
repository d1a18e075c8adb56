package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' push entry, after the proto models, network pre-init and pre-start. It runs the
 * plain init-task hooks.
 */
public final class PushInitTask extends BaseInitTask {

    public static final PushInitTask INSTANCE = new PushInitTask();

    @Override
    public String getTaskName() {
        return "PushInitTask";
    }
}
