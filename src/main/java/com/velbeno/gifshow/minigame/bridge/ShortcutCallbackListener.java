/*
 * Maps the plugin's integer shortcut result onto the H5 BridgeCallback captured when
 * minigameAddDesktop started the save. Code 1 becomes onSuccess, -1 a failure naming the params,
 * and 2 a failure saying the shortcut already exists. Any other code is dropped without a reply.
 */
package com.velbeno.gifshow.minigame.bridge;

import com.dalrario.oversea.game.listeners.ShortcutCallbackToH5Listener;

import em.EmptyResponse;

import g10.ShortcutParams;

import app.bridge.core.BridgeCallback;

public final class ShortcutCallbackListener implements ShortcutCallbackToH5Listener {
    public final BridgeCallback<EmptyResponse> callback;
    /**
     * Used only to build the -1 failure message through its toString.
     */
    public final ShortcutParams params;

    public ShortcutCallbackListener(BridgeCallback<EmptyResponse> bridgeCallback, ShortcutParams shortcutParams) {
        this.callback = bridgeCallback;
        this.params = shortcutParams;
    }

    @Override
    public void onShortcutCallbackToH5(int i) {
        if (i != -1) {
            if (i != 1) {
                if (i == 2 && this.callback != null) {
                    this.callback.onFailure(i, "shortcut already exist", null);
                    return;
                }
                return;
            }
            BridgeCallback<EmptyResponse> bridgeCallback = this.callback;
            if (bridgeCallback != null) {
                bridgeCallback.onSuccess(new EmptyResponse());
            }
        } else if (this.callback != null) {
            this.callback.onFailure(i, "save shortcut failed, params = " + this.params, null);
        }
    }
}
