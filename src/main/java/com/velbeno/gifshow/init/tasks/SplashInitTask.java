package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' splash entry: it follows the core entry (or the DFP pre-init one) and the A/B test,
 * switch, account and storage entries wait for it. It runs the plain init-task hooks.
 */
public final class SplashInitTask extends BaseInitTask {

    public static final SplashInitTask INSTANCE = new SplashInitTask();

    @Override
    public String getTaskName() {
        return "SplashInitTask";
    }
}
