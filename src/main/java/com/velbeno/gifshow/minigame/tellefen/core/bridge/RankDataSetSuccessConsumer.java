/*
 * Success handler for a rank data save. It maps a Retrofit Response with a String body to one
 * listener reply: the HTTP code for a non-2xx status, -1 for a missing body, and otherwise the
 * body's result field. No data payload is ever passed.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class RankDataSetSuccessConsumer<T> implements Consumer {
    public final CmdHandlerCompleteListener listener;

    public RankDataSetSuccessConsumer(CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        this.listener = cmdHandlerCompleteListener;
    }

    @Override
    public void accept(Object obj) throws JSONException {
        Response response = (Response) obj;
        ZtGameLog.i("ZtGameRankBridges", "setUserData " + response);
        if (!response.isSuccessful()) {
            CmdHandlerCompleteListener cmdHandlerCompleteListener = this.listener;
            if (cmdHandlerCompleteListener != null) {
                cmdHandlerCompleteListener.onResponse(response.code(), "status code error", null, null);
                return;
            }
            return;
        }
        // The body is cast to String, so the call must be set up to return a string body; a body
        // that is not JSON throws JSONException out of accept.
        String body = (String) response.body();
        if (body != null) {
            CmdHandlerCompleteListener cmdHandlerCompleteListener2 = this.listener;
            int optInt = new JSONObject(body).optInt("result");
            // Example: {"result":1} replies 1 "success"; {"result":5} replies 5 "response has
            // wrong result"; a body without result reads as 0 and is treated as wrong.
            if (optInt == 1) {
                if (cmdHandlerCompleteListener2 != null) {
                    cmdHandlerCompleteListener2.onResponse(1, "success", null, null);
                }
            } else if (cmdHandlerCompleteListener2 != null) {
                cmdHandlerCompleteListener2.onResponse(optInt, "response has wrong result", null, null);
            }
        } else {
            CmdHandlerCompleteListener cmdHandlerCompleteListener3 = this.listener;
            if (cmdHandlerCompleteListener3 != null) {
                cmdHandlerCompleteListener3.onResponse(-1, "response has no body error", null, null);
            }
        }
    }
}
