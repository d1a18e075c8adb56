/*
 * Forwards visibility changes to InitScheduler.scheduler by submitting
 * ForegroundNotifier.foregroundTask or BackgroundNotifier.backgroundTask.
 */
package com.velbeno.gifshow.init.module;

import app.launch2.BaseInitModule;
import app.launch2.InitScheduler;

import app.bridge.core.BackgroundNotifier;
import app.bridge.core.ForegroundNotifier;

public class ImageManagerInitModule extends BaseInitModule {

    @Override
    public void onForeground() {
        InitScheduler.scheduler.submit(ForegroundNotifier.foregroundTask);
    }

    @Override
    public void onBackground() {
        InitScheduler.scheduler.submit(BackgroundNotifier.backgroundTask);
    }
}
