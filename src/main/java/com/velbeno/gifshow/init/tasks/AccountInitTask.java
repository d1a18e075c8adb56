package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' account entry, after the A/B test one: crash reporting, network pre-init and the
 * proto models wait for the signed-in state. It runs the plain init-task hooks.
 */
public final class AccountInitTask extends BaseInitTask {

    public static final AccountInitTask INSTANCE = new AccountInitTask();

    @Override
    public String getTaskName() {
        return "AccountInitTask";
    }
}
