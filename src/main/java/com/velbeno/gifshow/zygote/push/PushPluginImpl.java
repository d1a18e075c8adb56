/*
 * Push plugin whose rebindPushToken rebinds the token saved under "sp_push_register_token" through
 * PushTokenBinder; isAvailable always reports true.
 */
package com.velbeno.gifshow.zygote.push;

import android.content.SharedPreferences;

import app.log.LogHolder;

import com.velbeno.gifshow.api.push.PushPlugin;

import push.PushTokenBinder;

public class PushPluginImpl implements PushPlugin {
    @Override
    public void rebindPushToken() {
        String pushToken = ((SharedPreferences) LogHolder.preferences.getValue())
                .getString("sp_push_register_token", null);
        // A missing saved token becomes an empty string, so bindToken is still called, never with
        // null.
        if (pushToken == null) {
            pushToken = "";
        }
        PushTokenBinder.bindToken(true, pushToken);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
