package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' base entry that the other init tasks wait for; it runs the plain init-task hooks.
 */
public final class CoreInitTask extends BaseInitTask {

    public static final CoreInitTask INSTANCE = new CoreInitTask();

    @Override
    public String getTaskName() {
        return "CoreInitTask";
    }
}
