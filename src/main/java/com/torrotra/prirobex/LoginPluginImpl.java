/*
 * Implements the login plugin: it always reports itself available, returns an empty JSON array of
 * tokens, and builds an intent that opens LoginActivity with the login source attached.
 */
package com.torrotra.prirobex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torrotra.prirobex.pages.profile.login.LoginActivity;
import com.velbeno.gifshow.api.login.LoginPlugin;

import org.json.JSONArray;

public final class LoginPluginImpl implements LoginPlugin {
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getLoginedTokens(Context context) {
        // Yields "[]" on every call, so callers see no stored tokens.
        return new JSONArray().toString();
    }

    @Override
    public Intent buildLoginIntent(Context context, int loginSource, String extra) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginSource", loginSource);
        // A non-Activity context has no task for the new activity to join, so starting it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
