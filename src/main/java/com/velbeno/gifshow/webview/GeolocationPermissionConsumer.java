/*
 * Completes a WebView geolocation prompt for the stored origin. The incoming value must be an
 * android.util.Pair of Booleans: first is passed as the allow flag and second as the retain flag
 * of GeolocationPermissions.Callback.invoke.
 */
package com.velbeno.gifshow.webview;

import android.util.Pair;
import android.webkit.GeolocationPermissions;

import io.reactivex.functions.Consumer;

public final class GeolocationPermissionConsumer implements Consumer {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    @Override
    public void accept(Object result) {
        this.callback.invoke(this.origin, (Boolean)((Pair)result).first, (Boolean)((Pair)result).second);
    }

    public GeolocationPermissionConsumer(GeolocationPermissions.Callback callback, String origin) {
        this.callback = callback;
        this.origin = origin;
    }
}
