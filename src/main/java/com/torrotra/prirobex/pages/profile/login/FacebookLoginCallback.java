package com.torrotra.prirobex.pages.profile.login;

import android.app.Activity;
import android.content.Intent;

import helpers.ErrorLogger;

import app.logging2.LogManager3;

import callback.ActivityResultCallback;

/**
 * Handles the Facebook SSO result. Only request 778 is acted on; RESULT_OK goes on to token
 * handling, and any other code counts as failure.
 */
public final class FacebookLoginCallback implements ActivityResultCallback {
    public final LoginActivity activity;

    @Override
    public final void onResult(int requestCode, int resultCode, Intent intent) {
        LogManager3.logger.debug("LoginActivity", ErrorLogger.joinArgs("onActivityCallback: requestCode = ", requestCode, ", resultCode =", resultCode));
        if (requestCode == 778) {
            if (resultCode == Activity.RESULT_OK) {
                this.activity.handleSignInResult(intent, "coingame_facebook");
            } else {
                this.activity.showHintAndFinish(false);
            }
        }
    }

    /**
     * requestCode is not stored; the check above uses the literal 778.
     */
    public FacebookLoginCallback(int requestCode, LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
