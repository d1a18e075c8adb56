package com.velbeno.gifshow.init;

import android.app.Application;
import android.content.Context;

import com.velbeno.gifshow.app.AppPlugin;

import app.launch2.StartupAppDelegateB;
import app.maintenance.SafeModeController;
import app.support.AppProxy;

/**
 * The app-level plugin: hands the Application the launcher that runs its start-up stages.
 */
public final class AppPluginImpl implements AppPlugin {

    /**
     * The start-up tasks always run through the launcher; nothing takes them over.
     */
    @Override
    public boolean optApplicationTask() {
        return false;
    }

    @Override
    public void initHefModule() {
    }

    @Override
    public void initSafeMode(Context context) {
        SafeModeController.start(context);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * The launcher variant driven by the default start-up task graph.
     */
    @Override
    public AppProxy getAppProxy(Application app) {
        return new StartupAppDelegateB(app);
    }
}
