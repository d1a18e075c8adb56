package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' web view entry, after the foundation info one. It runs the plain init-task hooks.
 */
public final class WebViewInitTask extends BaseInitTask {

    public static final WebViewInitTask INSTANCE = new WebViewInitTask();

    @Override
    public String getTaskName() {
        return "WebViewInitTask";
    }
}
