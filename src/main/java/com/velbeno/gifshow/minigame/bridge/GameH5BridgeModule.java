/*
 * Declares the bridge calls the mini-game H5 side can make. Each one is bound by @BridgeMethod to
 * a string name and sets forceMainThread = true; GameH5BridgeModuleImpl supplies the behaviour. A
 * caller gets its result either as a direct return value (isUriForMiniGamePage) or through a
 * BridgeCallback. Methods that need a host screen also receive the caller's BridgeCallNode, from
 * which the implementation resolves an Activity.
 */
package com.velbeno.gifshow.minigame.bridge;

import com.kwai.bridge.api.namespace.UGBridgeModule;

import em.EmptyResponse;

import g10.GamePayResultParam;
import g10.MiniGameUriParams;
import g10.ShortcutParams;
import g10.SwitchTabParams;

import app.bridge.core.BridgeCallback;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;

import me.SharePanelParams;

import bridge.BridgeCallNode;

public interface GameH5BridgeModule extends UGBridgeModule {
    @BridgeMethod(forceMainThread = true, value = "callGamePayResult")
    void callGamePayResult(@BridgeParam GamePayResultParam gamePayResultParam);

    /**
     * The String result is a serialized JSON object, not a bare boolean, so callers must parse it.
     */
    @BridgeMethod(forceMainThread = true, value = "homePageHasDialog")
    void homePageHasDialog(BridgeCallback<String> callback);

    @BridgeMethod(forceMainThread = true, value = "isLogin")
    void isLogin(BridgeCallback<String> callback);

    @BridgeMethod(forceMainThread = true, value = "isUriForMiniGamePage")
    boolean isUriForMiniGamePage(@BridgeParam MiniGameUriParams miniGameUriParams);

    @BridgeMethod(forceMainThread = true, value = "launchMiniGame")
    void launchMiniGame(@BridgeParam MiniGameUriParams miniGameUriParams, BridgeCallback<EmptyResponse> callback);

    /**
     * The annotation value "saveShortcut" differs from the Java name minigameAddDesktop, so
     * renaming one does not rename the other.
     */
    @BridgeMethod(forceMainThread = true, value = "saveShortcut")
    void minigameAddDesktop(BridgeCallNode bridgeCallNode, @BridgeParam ShortcutParams shortcutParams, BridgeCallback<EmptyResponse> callback);

    @BridgeMethod(forceMainThread = true, value = "openSharePanel")
    void openSharePanel(BridgeCallNode bridgeCallNode, @BridgeParam SharePanelParams sharePanelParams, BridgeCallback<EmptyResponse> callback);

    /**
     * This method and refreshWallet take no arguments and no callback, so the caller never learns
     * whether anything happened.
     */
    @BridgeMethod(forceMainThread = true, value = "preStartGameProcess")
    void preStartGameProcess();

    @BridgeMethod(forceMainThread = true, value = "refreshWallet")
    void refreshWallet();

    @BridgeMethod(forceMainThread = true, value = "switchBottomTab")
    void switchBottomTab(@BridgeParam SwitchTabParams switchTabParams, BridgeCallback<EmptyResponse> callback);
}
