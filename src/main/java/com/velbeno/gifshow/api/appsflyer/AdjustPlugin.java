package com.velbeno.gifshow.api.appsflyer;

import android.content.Context;

/**
 * The attribution plugin: started with the application, tracks the page's events and hands out
 * the attribution id. Fetched through PluginManager.
 */
public interface AdjustPlugin {
    void onApplicationCreate(Context context);

    void trackEvent(String params);

    String getAdjustId();
}
