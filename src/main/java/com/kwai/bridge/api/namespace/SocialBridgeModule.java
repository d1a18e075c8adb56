/*
 * Marks a group of bridge modules, each of which must supply its namespace name.
 */
package com.kwai.bridge.api.namespace;

import app.bridge.core.BridgeModule;

public interface SocialBridgeModule extends BridgeModule {

    @Override
    public String getNameSpace();

}
