/*
 * Error handler for the URL scheme check. It logs the throwable and answers the game through the
 * bridge with code 0, isAllow false and the error message.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class SchemeVerifyErrorConsumer implements Consumer {
    public final KwaiProfileBridge bridge;
    public final CmdHandlerCompleteListener listener;

    public SchemeVerifyErrorConsumer(KwaiProfileBridge bridge, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        this.bridge = bridge;
        this.listener = cmdHandlerCompleteListener;
    }

    @Override
    public final void accept(Object obj) {
        KwaiProfileBridge bridge = this.bridge;
        CmdHandlerCompleteListener cmdHandlerCompleteListener = this.listener;
        Throwable error = (Throwable) obj;
        Objects.requireNonNull(bridge);
        ZtGameLog.e("ZtGameKwaiProfileBridges", "TelleFenSchemeVerifyData Error " + error.getMessage());
        // Nothing is cached on error, so the next OpenURL for the same URL runs the check again.
        bridge.sendAllowResponse(cmdHandlerCompleteListener, 0, false, error.getMessage());
    }
}
