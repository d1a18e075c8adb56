/*
 * Declares four bridge calls of the component namespace: updateHeadWear, logout, sendSMS and
 * login. Each is bound by the name in its BridgeMethod annotation, forced onto the main thread,
 * and answers through a BridgeCallback of JsSuccessResult.
 */
package com.velbeno.gifshow.user.auth.bridge;

import com.kwai.bridge.api.namespace.ComponentBridgeModule;
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.BridgeCallback;
import bridge.BridgeCallNode;
import w30.JsLoginParams;

/**
 * The "component" bridge's account calls: log in, log out, send a text message and refresh the
 * user's head wear.
 */
public interface AuthBridgeModule extends ComponentBridgeModule {
    @BridgeMethod(forceMainThread = true, value = "updateHeadWear")
    void updateHeadWear(BridgeCallNode node, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "logout")
    void logout(BridgeCallNode node, BridgeCallback<JsSuccessResult> callback);

    /**
     * sendSMS and login also take a parameter object marked BridgeParam; updateHeadWear and logout
     * take only the call node and callback.
     */
    @BridgeMethod(forceMainThread = true, value = "sendSMS")
    void sendSMS(BridgeCallNode node, @BridgeParam AuthBridgeModuleImpl.Companion.SendSmsParams params, BridgeCallback<JsSuccessResult> callback);

    @BridgeMethod(forceMainThread = true, value = "login")
    void login(BridgeCallNode node, @BridgeParam JsLoginParams request, BridgeCallback<JsSuccessResult> callback);
}
