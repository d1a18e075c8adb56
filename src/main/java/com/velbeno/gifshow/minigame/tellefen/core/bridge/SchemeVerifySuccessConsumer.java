/*
 * Handles the reply of the URL scheme check on the main scheduler. A verified scheme may open the
 * page, is cached as TRUE and answers isAllow true. A rejected scheme is cached as FALSE and
 * answers isAllow false with a localized message. A reply without data shows its error message as
 * a toast and answers code 0 without caching anything.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.library.widget.popup.toast.KSToast;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenSchemeVerifyData;

import app.device.DeviceInfo2;

import response.ResponseWrapper;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class SchemeVerifySuccessConsumer implements Consumer {
    public final KwaiProfileBridge bridge;
    public final boolean jumpUrl;
    public final String url;
    public final String gameId;
    public final String from;
    public final CmdHandlerCompleteListener listener;

    public SchemeVerifySuccessConsumer(KwaiProfileBridge bridge, boolean jumpUrl, String url, String gameId, String from, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        this.bridge = bridge;
        this.jumpUrl = jumpUrl;
        this.url = url;
        this.gameId = gameId;
        this.from = from;
        this.listener = cmdHandlerCompleteListener;
    }

    @Override
    public final void accept(Object obj) {
        KwaiProfileBridge bridge = this.bridge;
        boolean jumpUrl = this.jumpUrl;
        String url = this.url;
        String gameId = this.gameId;
        String from = this.from;
        CmdHandlerCompleteListener cmdHandlerCompleteListener = this.listener;
        ResponseWrapper responseWrapper = (ResponseWrapper) obj;
        Objects.requireNonNull(bridge);
        if (responseWrapper != null) {
            TelleFenSchemeVerifyData telleFenSchemeVerifyData = (TelleFenSchemeVerifyData) responseWrapper.data;
            if (telleFenSchemeVerifyData != null) {
                // The page is opened before caching and replying; with jumpUrl false the game only
                // learns it is allowed.
                if (telleFenSchemeVerifyData.isVerify) {
                    if (jumpUrl) {
                        bridge.openUrlPage(url, gameId, from);
                    }
                    bridge.urlSupportCache.put(url, Boolean.TRUE);
                    bridge.sendAllowResponse(cmdHandlerCompleteListener, 1, true, "");
                    return;
                }
                // Caching FALSE means later OpenURL calls for this URL are denied from the cache
                // without another request.
                bridge.urlSupportCache.put(url, Boolean.FALSE);
                bridge.sendAllowResponse(cmdHandlerCompleteListener, 1, false, DeviceInfo2.getApplication().getString(R.string.e9q));
                return;
            }
            // Missing data means the check gave no verdict: the wrapper's errorMsg is shown in a
            // toast with the a55 style, and the reply is code 0 with an empty message, leaving the
            // cache untouched so a later call retries.
            ZtGameLog.e("ZtGameKwaiProfileBridges", "TelleFenSchemeVerifyData Error " + responseWrapper.errorMsg);
            String errorMsg = responseWrapper.errorMsg;
            KSToast.Builder newBuilder = KSToast.newBuilder();
            newBuilder.applyStyle(DeviceInfo2.getApplication(), R.style.a55);
            newBuilder.text = errorMsg;
            KSToast.buildAndShow(newBuilder);
            bridge.sendAllowResponse(cmdHandlerCompleteListener, 0, false, "");
        }
    }
}
