package com.velbeno.gifshow.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.plugin.PluginManager;

import app.device.DeviceInfo2;

import app.holder.AppHolder;
import app.support.AppProxy;

/**
 * The app's Application. Its start-up work runs through the AppPlugin's AppProxy: the attach
 * stage in attachBaseContext, the create stage in onCreate.
 */
public class GifshowApplication extends Application {
    private AppProxy mAppProxy;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppHolder.current = this;
        // The holders that the start-up code reads the application from.
        AppContextHolder.appContext = this;
        DeviceInfo2.application = this;
        // The process kind that the start-up reads: the launcher's process (debugEnabled), a
        // process with the app's screens, the launcher's or a game slot's (serviceReady); the
        // manifest has no push (initialized) or messaging (configLoaded) process.
        DeviceInfo2.debugEnabled = ProcessStats.isMainProcess(base);
        DeviceInfo2.serviceReady = DeviceInfo2.debugEnabled || ProcessStats.getProcessName(base).contains(":tellefen");
        DeviceInfo2.otherProcess = !DeviceInfo2.debugEnabled;
        AppPlugin appPlugin = PluginManager.get(AppPlugin.class);
        appPlugin.initSafeMode(base);
        mAppProxy = appPlugin.getAppProxy(this);
        // The start-up tasks read the attach context as the Application (the crash tracker casts it).
        mAppProxy.scheduleExpiry(this, SystemClock.elapsedRealtime());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The shared holder keeps the application context, which attach does not have yet.
        appcontext.AppContextHolder.init(this);
        PluginManager.get(AppPlugin.class).initHefModule();
        mAppProxy.reset();
    }

    /**
     * Preference files come from the proxy when it has them, else from the base context.
     */
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences preferences = mAppProxy != null ? mAppProxy.getPreferences(name, mode) : null;
        return preferences != null ? preferences : super.getSharedPreferences(name, mode);
    }
}
