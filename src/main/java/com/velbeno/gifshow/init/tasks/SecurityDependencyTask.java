package com.velbeno.gifshow.init.tasks;

/**
 * The step the security SDK's start (DFPPreInitTask) waits for; it stands in the graphs' base
 * entries and runs the plain init-task hooks.
 */
public final class SecurityDependencyTask extends BaseInitTask {

    public static final SecurityDependencyTask INSTANCE = new SecurityDependencyTask();

    private SecurityDependencyTask() {
    }

    @Override
    public String getTaskName() {
        return "SecurityDependencyTask";
    }
}
