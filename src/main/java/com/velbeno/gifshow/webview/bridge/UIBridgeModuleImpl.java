package com.velbeno.gifshow.webview.bridge;

/**
 * Registers the "ui" namespace with the bridge center.
 */
public final class UIBridgeModuleImpl implements UIBridgeModule {

    @Override
    public String getNameSpace() {
        return "ui";
    }
}
