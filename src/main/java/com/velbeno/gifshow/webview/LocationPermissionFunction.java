/*
 * Maps a permission result to a Pair of Booleans shaped for GeolocationPermissionConsumer. A
 * granted result starts location updates and yields (true, true). Otherwise the answer depends on
 * the activity's coarse location permission. In every branch the second flag is true.
 */
package com.velbeno.gifshow.webview;

import android.app.Activity;
import android.util.Pair;

import io.reactivex.functions.Function;

import location.LocationUpdateSubscriber;
import permission.PermissionResult;
import app.util7.PermissionSettingsNavigator;

public final class LocationPermissionFunction implements Function {
    public final Activity activity;

    @Override
    public Object apply(Object result) {
        Activity activity = this.activity;
        if (((PermissionResult)result).granted) {
            new LocationUpdateSubscriber().subscribeToUpdates();
            return new Pair(true, true);
        } else {
            // A denied request still allows location when coarse location is already held, giving
            // (true, true); without it the answer is (false, true).
            return PermissionSettingsNavigator.isPermissionGranted(activity, "android.permission.ACCESS_COARSE_LOCATION") ? new Pair(true, true) : new Pair(false, true);
        }
    }

    public LocationPermissionFunction(Activity activity) {
        this.activity = activity;
    }
}
