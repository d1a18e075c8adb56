package com.velbeno.gifshow.api.router;

import android.app.Activity;

import com.velbeno.utility.plugin.Plugin;

/**
 * Plugin contract of the deep-link router: tells the router activity apart and registers the
 * dynamic-feature link protocols.
 */
public interface RouterPlugin extends Plugin {
    boolean isRouterActivity(Activity activity);

    void registerQRCodeDFMProtocol();

    void registerConsumeSocialDFMProtocol();
}
