/*
 * When DeviceInfo2.debugEnabled is set, logs lifecycle callbacks under the obiwan tag and keeps
 * LogUploadScheduler in step with app visibility. Background sets inBackground and pauses a
 * running scheduler; foreground clears it and resumes a running one. The other callbacks only log,
 * some under names that differ from the callback, such as onHomeActivityCreate.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.os.Bundle;

import app.device.DeviceInfo2;

import app.launch2.BaseInitModule;

import logging.DownloadLogger;

import obiwan.LogUploadScheduler;

public class ObiwanLogInitModule extends BaseInitModule {

    @Override
    public void onBackground() {
        if (DeviceInfo2.debugEnabled) {
            DownloadLogger.INSTANCE.infoWithTag("obiwan", "lifecycle", "onBackground");
            // inBackground is updated whether or not the scheduler is running, while pause is
            // called only on a running one.
            LogUploadScheduler.inBackground = true;
            if (LogUploadScheduler.running) {
                LogUploadScheduler.pause();
            }
        }
    }

    @Override
    public void onForeground() {
        if (DeviceInfo2.debugEnabled) {
            DownloadLogger.INSTANCE.infoWithTag("obiwan", "lifecycle", "onForeground");
            LogUploadScheduler.inBackground = false;
            if (LogUploadScheduler.running) {
                LogUploadScheduler.resume();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (DeviceInfo2.debugEnabled) {
            // Logged as onHomeActivityCreate even though this runs for any activity creation the
            // module receives.
            DownloadLogger.INSTANCE.infoWithTag("obiwan", "lifecycle", "onHomeActivityCreate");
        }
    }

    @Override
    public void onLoginFinished() {
        if (DeviceInfo2.debugEnabled) {
            DownloadLogger.INSTANCE.infoWithTag("obiwan", "lifecycle", "onLoginFinished");
        }
    }

    @Override
    public void onLogoutFinished() {
        if (DeviceInfo2.debugEnabled) {
            DownloadLogger.INSTANCE.infoWithTag("obiwan", "lifecycle", "onLogoutFinished");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (DeviceInfo2.debugEnabled) {
            // Logged as onHomeActivityDestroy, which mirrors the creation entry above.
            DownloadLogger.INSTANCE.infoWithTag("obiwan", "lifecycle", "onHomeActivityDestroy");
        }
    }
}
