/*
 * Plugin contract for app-level startup hooks: an application task switch, module and safe-mode
 * initialisation, and an AppProxy built from an Application.
 */
package com.velbeno.gifshow.app;

import android.app.Application;
import android.content.Context;

import com.velbeno.utility.plugin.Plugin;

import app.support.AppProxy;

public interface AppPlugin extends Plugin {
    boolean optApplicationTask();
    void initHefModule();
    void initSafeMode(Context context);

    AppProxy getAppProxy(Application app);
}
