package com.google.firebase.messaging;

import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchActivity;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenAuthDialog;

/**
 * Hands the user's answer in the auth dialog back to the transit page that asked for the scope.
 */
public final class AuthDialogAnswerListener implements TelleFenAuthDialog.HandleAuthDialogListener {
    public final ZtGameTransitLaunchActivity activity;
    public final String appId;
    public final String scope;

    public AuthDialogAnswerListener(ZtGameTransitLaunchActivity activity, String appId, String scope) {
        this.activity = activity;
        this.appId = appId;
        this.scope = scope;
    }

    @Override
    public void doClick(boolean allow) {
        ZtGameTransitLaunchActivity.onAuthResult(activity, appId, scope, allow);
    }
}
