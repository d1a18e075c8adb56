/*
 * Router plugin that always reports itself available. It recognizes router activities by checking
 * whether the given activity is a UriRouterActivity or a subclass of it.
 */
package com.dalrario.oversea.platform.router;

import android.app.Activity;

import app.route.UriRouteRegistry;

import com.dalrario.oversea.platform.router.ui.UriRouterActivity;
import com.velbeno.gifshow.api.router.RouterPlugin;

public class RouterPluginImpl implements RouterPlugin {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void registerQRCodeDFMProtocol() {
        UriRouteRegistry registry = UriRouteRegistry.INSTANCE;
    }

    @Override
    public boolean isRouterActivity(Activity activity) {
        return activity instanceof UriRouterActivity;
    }

    @Override
    public void registerConsumeSocialDFMProtocol() {

    }
}
