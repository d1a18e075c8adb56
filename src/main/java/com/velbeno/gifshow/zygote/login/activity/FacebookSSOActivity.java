package com.velbeno.gifshow.zygote.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.Arrays;

import app.devinfo2.ActivityResultFactory;

import callback.ActivityResultCallback;

/**
 * Runs Facebook sign-in and reports back through setResult, like GoogleSSOActivity: success is
 * RESULT_OK with the auth_token, open_id and has_email extras; every other outcome is
 * RESULT_CANCELED with an error intent.
 */
public class FacebookSSOActivity extends BaseActivity {

    /** Whether the account signed in before is signed out first. */
    public static final String KEY_NEED_SIGN_OUT = "KEY_NEED_SIGN_OUT";

    private final CallbackManager mCallbackManager = CallbackManager.Factory.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        LoginManager loginManager;
        try {
            // The SDK starts here when nothing started it before, as the share platform does.
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(getApplicationContext());
            }
            loginManager = LoginManager.getInstance();
        } catch (FacebookException e) {
            // No app id is set: sign-in cannot start.
            setResult(Activity.RESULT_CANCELED, ActivityResultFactory.createErrorIntent(e));
            finish();
            return;
        }
        if (getIntent() != null && getIntent().getBooleanExtra(KEY_NEED_SIGN_OUT, false)) {
            loginManager.logOut();
        }
        loginManager.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AccessToken token = result.getAccessToken();
                Intent intent = new Intent();
                intent.putExtra("auth_token", token.getToken());
                intent.putExtra("open_id", token.getUserId());
                intent.putExtra("has_email", token.getPermissions().contains("email"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel() {
                setResult(Activity.RESULT_CANCELED, ActivityResultFactory.createErrorIntent(new RuntimeException("cancel")));
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                setResult(Activity.RESULT_CANCELED, ActivityResultFactory.createErrorIntent(error));
                finish();
            }
        });
        loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        LoginManager.getInstance().unregisterCallback(mCallbackManager);
        super.onDestroy();
    }

    @Override
    public String getUrl() {
        return "ks://lite_login";
    }

    /**
     * Opens the sign-in for a result; the callback gets it when the context is one of the app's
     * activities, otherwise the sign-in just runs.
     */
    public static void startAuthForCallback(Context activity, int requestId, boolean needLogout, ActivityResultCallback callback) {
        Intent intent = new Intent(activity, FacebookSSOActivity.class);
        intent.putExtra(KEY_NEED_SIGN_OUT, needLogout);
        if (activity instanceof GifshowActivity) {
            ((GifshowActivity) activity).startActivityForCallback(intent, requestId, callback);
        } else {
            activity.startActivity(intent);
        }
    }
}
