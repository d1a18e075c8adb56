package com.velbeno.gifshow.user.auth;

import com.velbeno.gifshow.log.LogManagerHolder;

import app.auth.AuthManager;

/**
 * The signed-in user, read from the auth manager's store: id ("0" when signed out), name, avatar
 * and the tokens saved for the account.
 */
public class QCurrentUser {

    /** Avatar url of the last login answer. */
    public String icon;

    /** The id as a screen last read it; null until then (the profile fills it from the auth store). */
    public String id;

    public String getId() {
        return AuthManager.INSTANCE.getUserId();
    }

    public String getUserId() {
        return getId();
    }

    public String userId() {
        return getId();
    }

    /** The user's id as the common parameters send it ("ud", "userId"). */
    public String name() {
        return getId();
    }

    /** The avatar of the last login answer, else the stored one. */
    public String getAvatarUrl() {
        if (icon != null && !icon.isEmpty()) {
            return icon;
        }
        AuthManager.INSTANCE.getPreferences();
        return AuthManager.authInfo.getAvatar();
    }

    public String getName() {
        AuthManager.INSTANCE.getPreferences();
        return AuthManager.authInfo.getName();
    }

    /** The service token the coin-game API checks (coingame.api_st). */
    public String token() {
        return getString(AuthManager.SERVICE_TOKEN, "");
    }

    public String getToken() {
        return AuthManager.INSTANCE.getToken();
    }

    public String getUserToken() {
        return getToken();
    }

    public boolean isLoggedIn() {
        return AuthManager.INSTANCE.isAuthValid();
    }

    /** The session the logs of this run carry. */
    public String getSessionId() {
        return LogManagerHolder.logManager.getSessionId();
    }

    public String getString(String key, String defaultValue) {
        return AuthManager.INSTANCE.getString(key, defaultValue);
    }

    /** Stores a token of the account and writes it at once. */
    public void saveToken(String key, String value) {
        AuthManager.INSTANCE.putString(key, value);
        AuthManager.INSTANCE.apply();
    }
}
