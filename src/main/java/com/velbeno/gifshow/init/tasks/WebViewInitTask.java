package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' web view entry, after the foundation info one. Its work is the start-up config
 * request that app.tasks.WebViewInitTask sends, and the cold start config request.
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
        app.coldstart.ColdStartConfigManager.INSTANCE.requestColdStart("cold_start");
    }
}
