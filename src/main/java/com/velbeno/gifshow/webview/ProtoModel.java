package com.velbeno.gifshow.webview;

import android.app.Activity;

import app.util7.PermissionSettingsNavigator;

import io.reactivex.functions.Function;

/**
 * Passes a location permission result on; when it was refused for good (the system would no
 * longer ask), it first shows the guide to the settings page.
 */
public final class ProtoModel implements Function<Boolean, Boolean> {
    private final Activity mActivity;

    public ProtoModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Boolean apply(Boolean granted) {
        if (!granted && !PermissionSettingsNavigator.shouldShowRationale(mActivity, "android.permission.ACCESS_FINE_LOCATION")) {
            PermissionSettingsNavigator.showSettingsGuide(mActivity, "android.permission.ACCESS_FINE_LOCATION");
        }
        return granted;
    }
}
