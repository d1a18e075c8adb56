// Stand-in for Firebase Remote Config's component registrar (com.google.firebase.remoteconfig, not served here).
package com.google.firebase.remoteconfig;

import app.util3.ComponentContainer;

/**
 * Builds the remote config component from a component container. Without Firebase in this build
 * there is no remote config service to build, so there is no component.
 */
public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return null;
    }
}
