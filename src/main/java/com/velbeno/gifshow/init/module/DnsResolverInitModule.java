/*
 * On each visibility change submits one shared task to InitScheduler.scheduler:
 * WakeupTask.FOREGROUND when the app comes to the foreground, HomeDisplayedRunnable.backgroundTask
 * when it goes to the background.
 */
package com.velbeno.gifshow.init.module;

import app.launch2.HomeDisplayedRunnable;
import app.launch2.BaseInitModule;
import app.launch2.InitScheduler;

import scheduling.WakeupTask;

public class DnsResolverInitModule extends BaseInitModule {

    @Override
    public void onBackground() {
        InitScheduler.scheduler.submit(HomeDisplayedRunnable.backgroundTask);
    }

    @Override
    public void onForeground() {
        InitScheduler.scheduler.submit(WakeupTask.FOREGROUND);
    }
}
