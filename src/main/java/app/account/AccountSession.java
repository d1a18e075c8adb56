/*
 * Holds the process-wide signed-in user and handles logout and opening the login screen.
 * isLoggedIn defers to AuthManager's auth check. logout clears the stored credentials and per-user
 * settings held by AuthManager, updates experiment state and the default preferences, then runs
 * the callback. startLogin asks the login plugin for an intent and launches it, and only a
 * GifshowActivity context gets the result-callback path. The static currentUser,
 * AuthManager.instance, AuthManager.authInfo and DefaultPreferenceHelper.preferences are the
 * shared state all of this reads and writes.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torrotra.snaplaycoin.R;
import com.velbeno.experiment.ExperimentHelper;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.api.login.LoginPlugin;
import com.velbeno.gifshow.user.auth.QCurrentUser;
import com.velbeno.utility.plugin.PluginManager;

import app.auth.AuthInfo;
import app.auth.AuthManager;

import abtest.DefaultPreferenceHelper;

import callback.ActivityResultCallback;
import logout.LogoutCallback;

import java.util.Objects;

public final class AccountSession {
    /**
     * Static and reassignable; logout clears its id and icon but keeps the same object.
     */
    public static QCurrentUser currentUser = new QCurrentUser();

    public static final boolean isLoggedIn() {
        // Throws NullPointerException if currentUser has been set to null, before auth validity is
        // checked.
        Objects.requireNonNull(currentUser);
        return AuthManager.instance.isAuthValid();
    }

    /**
     * isManual, isForced and source are not read here; the callback is invoked synchronously at
     * the very end.
     */
    public static void logout(final LogoutCallback callback, boolean isManual, boolean isForced, int source) {
        currentUser.getId();
        AuthManager authManager = AuthManager.instance;
        // Only while auth is still valid: records that a login or logout has happened, blanks the
        // stored server token and reports the still-current user id to the experiment helper.
        if (authManager.isAuthValid()) {
            SharedPreferences preferences = DefaultPreferenceHelper.preferences;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("has_ever_login_or_logout", true);
            editor.apply();
            SharedPreferences.Editor tokenEditor = preferences.edit();
            tokenEditor.putString("abtest_server_token", "");
            tokenEditor.apply();
            ExperimentHelper.Holder.INSTANCE.onUserChanged(authManager.getUserId());
            String clientSalt = currentUser.getString("gifshow_api_client_salt", "");
            if (clientSalt == null || clientSalt.length() == 0) {
                currentUser.getString("token_client_salt", "");
            }
        }
        QCurrentUser user = currentUser;
        // The id is captured before it is cleared because the per-user keys below append it, so id
        // "123" removes "gifshow_private_user123".
        String userId = user.getId();
        AuthInfo authInfo = AuthManager.authInfo;
        authInfo.setToken("");
        authInfo.setUserId("0");
        authInfo.setName("");
        authInfo.setAvatar("");
        user.id = null;
        user.icon = null;
        authManager.remove("gifshow_token");
        authManager.remove("gifshow_userid");
        authManager.remove("gifshow_name");
        authManager.remove("gifshow_avatar");
        authManager.remove("coingame.api_st");
        authManager.remove("gifshow_api_client_salt");
        authManager.remove("gifshow_pass_token");
        authManager.remove("gifshow_sid");
        authManager.remove("gifshow_avatars");
        authManager.remove("gifshow_background");
        authManager.remove("gifshow_backgrounds");
        authManager.remove("gifshow_sex");
        authManager.remove("gifshow_private_user" + userId);
        authManager.remove("gifshow_private_location" + userId);
        authManager.remove("gifshow_allow_comment" + userId);
        authManager.remove("gifshow_allow_msg" + userId);
        authManager.remove("gifshow_allow_save" + userId);
        authManager.remove("gifshow_message_privacy" + userId);
        authManager.remove("gifshow_is_new_third_platform_user" + userId);
        authManager.remove("gifshow_security_token");
        authManager.remove("token_client_salt");
        authManager.remove("key_kwaiid");
        authManager.remove("gifshow_owner_count");
        authManager.remove("gifshow_allow_others_download" + userId);
        authManager.apply();
        // Runs after user.id was set to null, so the experiment helper is told the post-logout id
        // rather than the one captured above.
        ExperimentHelper.Holder.INSTANCE.onUserChanged(user.getId());
        SharedPreferences preferences = DefaultPreferenceHelper.preferences;
        SharedPreferences.Editor editor = preferences.edit();
        // These preference writes happen on every logout, whether or not auth was valid.
        editor.putBoolean("inject_kwai_force_login", true);
        editor.apply();
        SharedPreferences.Editor platformEditor = preferences.edit();
        platformEditor.putString("latestLoginPlatform", "");
        platformEditor.apply();
        if (callback != null) {
            callback.onLogoutFinished();
        }
    }

    public static final void startLogin(int loginSource, Context context, ActivityResultCallback activityResultCallback, final String loginExtra) {
        // A null context or a null intent from the plugin returns silently, and the callback is
        // never invoked.
        if (context == null) {
            return;
        }
        final Intent buildLoginIntent = PluginManager.get(LoginPlugin.class).buildLoginIntent(context, loginSource, loginExtra);
        if (buildLoginIntent == null) {
            return;
        }
        // Only a GifshowActivity can deliver the result to the callback, via request code 513; the
        // transition is overridden right after launch.
        if (context instanceof GifshowActivity) {
            buildLoginIntent.putExtra("finish_exit_page_animation", R.anim.ax);
            GifshowActivity gifshowActivity = (GifshowActivity) context;
            gifshowActivity.startActivityForCallback(buildLoginIntent, 513, activityResultCallback);
            gifshowActivity.overridePendingTransition(R.anim.as, R.anim.af);
            return;
        }
        // Any other context starts the intent plainly, so activityResultCallback is ignored.
        context.startActivity(buildLoginIntent);
    }

    // Bit 4 of the mask drops the callback; the extra is always passed as null.
    public static void startLoginWithOptions(int loginSource, Context context, ActivityResultCallback activityResultCallback, String loginExtra, int defaultMask) {
        // For example, mask 5 (binary 101) has bit 4 set and passes a null callback, while mask 3
        // keeps it; loginExtra is never forwarded.
        startLogin(loginSource, context, (defaultMask & 4) != 0 ? null : activityResultCallback, null);
    }
}
