package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velbeno.utility.AppContextHolder;

/**
 * Keeps the signed-in account in the "gifshow_auth" store: the auth info (gifshow_userid,
 * gifshow_token, gifshow_name, gifshow_avatar) and the tokens saved beside it (coingame.api_st,
 * gifshow_pass_token, ...). Removals are gathered and written by apply(); save() writes the auth
 * info. The session is valid while a user id other than "0" and a token are stored.
 */
public final class AuthManager {

    public static final String PREFS = "gifshow_auth";
    public static final String SERVICE_TOKEN = "coingame.api_st";

    public static final AuthManager INSTANCE = new AuthManager();
    public static final AuthManager instance = INSTANCE;
    public static final AuthManager delegate = INSTANCE;

    public static final AuthInfo authInfo = new AuthInfo();

    private SharedPreferences.Editor mEditor;
    private boolean mLoaded;

    private AuthManager() {
    }

    public SharedPreferences getPreferences() {
        SharedPreferences prefs = AppContextHolder.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (this) {
            // The stored info is read once; an account set in memory before that (a login answer) is
            // newer and is kept.
            if (!mLoaded) {
                mLoaded = true;
                if (!"0".equals(authInfo.getUserId()) || !authInfo.getToken().isEmpty()) {
                    return prefs;
                }
                authInfo.setUserId(prefs.getString("gifshow_userid", "0"));
                authInfo.setToken(prefs.getString("gifshow_token", ""));
                authInfo.setName(prefs.getString("gifshow_name", ""));
                authInfo.setAvatar(prefs.getString("gifshow_avatar", ""));
            }
        }
        return prefs;
    }

    public boolean isAuthValid() {
        getPreferences();
        String userId = authInfo.getUserId();
        return !TextUtils.isEmpty(userId) && !"0".equals(userId) && !TextUtils.isEmpty(getAuthToken());
    }

    public String getUserId() {
        getPreferences();
        return authInfo.getUserId();
    }

    public String getToken() {
        getPreferences();
        return authInfo.getToken();
    }

    /** The token a request is authorized with: the service token, else the auth info's. */
    public String getAuthToken() {
        String serviceToken = getString(SERVICE_TOKEN, "");
        return TextUtils.isEmpty(serviceToken) ? getToken() : serviceToken;
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public synchronized void putString(String key, String value) {
        editor().putString(key, value);
    }

    public synchronized void remove(String key) {
        editor().remove(key);
    }

    /** Writes the gathered changes. */
    public synchronized void apply() {
        if (mEditor != null) {
            mEditor.apply();
            mEditor = null;
        }
    }

    /** Writes the auth info, and the gathered changes with it. */
    public synchronized void save() {
        editor().putString("gifshow_userid", authInfo.getUserId())
                .putString("gifshow_token", authInfo.getToken())
                .putString("gifshow_name", authInfo.getName())
                .putString("gifshow_avatar", authInfo.getAvatar());
        apply();
    }

    private SharedPreferences.Editor editor() {
        if (mEditor == null) {
            mEditor = getPreferences().edit();
        }
        return mEditor;
    }
}
