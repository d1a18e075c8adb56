package com.velbeno.gifshow.api.push;

import com.velbeno.utility.plugin.Plugin;

/**
 * The push module as the other modules reach it through the plugin manager: binds this device's
 * push token to the signed-in account again.
 */
public interface PushPlugin extends Plugin {
    void rebindPushToken();
}
