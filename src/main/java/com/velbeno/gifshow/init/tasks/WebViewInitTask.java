package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' web view entry, after the foundation info one. Its work is the start-up config
 * request that app.tasks.WebViewInitTask sends.
 */
public final class WebViewInitTask extends BaseInitTask {

    public static final WebViewInitTask INSTANCE = new WebViewInitTask();

    @Override
    public String getTaskName() {
        return "WebViewInitTask";
    }

    @Override
    public void init() {
        app.tasks.WebViewInitTask.INSTANCE.run();
    }
}
