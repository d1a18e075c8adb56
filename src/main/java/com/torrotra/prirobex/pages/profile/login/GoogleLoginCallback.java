package com.torrotra.prirobex.pages.profile.login;

import android.app.Activity;
import android.content.Intent;

import helpers.ErrorLogger;

import app.logging2.LogManager3;

import callback.ActivityResultCallback;

/**
 * Handles the Google SSO result. Only request 777 is acted on; RESULT_OK goes on to token
 * handling, and any other code counts as failure.
 */
public final class GoogleLoginCallback implements ActivityResultCallback {
    public final LoginActivity activity;

    @Override
    public final void onResult(int requestCode, int resultCode, Intent intent) {
        LogManager3.logger.debug("LoginActivity", ErrorLogger.joinArgs("onActivityCallback: requestCode = ", requestCode, ", resultCode =", resultCode));
        if (requestCode == 777) {
            if (resultCode == Activity.RESULT_OK) {
                this.activity.handleSignInResult(intent, "coingame_google");
            } else {
                this.activity.showHintAndFinish(false);
            }
        }
    }

    public GoogleLoginCallback(int requestCode, LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
