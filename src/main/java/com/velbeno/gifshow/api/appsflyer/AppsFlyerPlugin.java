package com.velbeno.gifshow.api.appsflyer;

import android.content.Context;

/**
 * The install-attribution plugin: started with the application, and told the push token so that
 * uninstalls can be measured. Fetched through PluginManager.
 */
public interface AppsFlyerPlugin {
    void onApplicationCreate(Context context);

    void updateServerUninstallToken(Context context, String token);
}
