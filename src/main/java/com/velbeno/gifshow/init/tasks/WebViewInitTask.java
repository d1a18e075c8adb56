package com.velbeno.gifshow.init.tasks;

/**
 * The graphs' web view entry, after the foundation info one. Its work is the start-up config
 * request that app.tasks.WebViewInitTask sends, and the cold start, hot start and heavy config
 * requests.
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
        // The hot start request builds its parameters and waits for its answer off this thread.
        schedulers.AppSchedulers.IO.scheduleDirect(() -> app.coldstart.HotStartConfigManager.instance.requestHotStartConfig(true, 0));
        app.coldstart.HeavyConfigManager.instance.requestHeavyConfig();
    }
}
