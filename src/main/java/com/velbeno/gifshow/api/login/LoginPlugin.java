package com.velbeno.gifshow.api.login;

import android.content.Context;
import android.content.Intent;

import com.velbeno.utility.plugin.Plugin;

/**
 * Sign-in: the intent that opens the login page, and the tokens of the signed-in accounts.
 */
public interface LoginPlugin extends Plugin {
    String getLoginedTokens(Context context);

    Intent buildLoginIntent(Context context, int loginSource, String extra);
}
