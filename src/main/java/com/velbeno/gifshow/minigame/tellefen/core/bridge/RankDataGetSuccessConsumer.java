/*
 * Success handler for a rank data fetch. It turns a Retrofit Response with a String body into one
 * listener reply: the HTTP code for a non-2xx status, -1 for a missing body, and otherwise the
 * body's result field. Each reply is skipped when the listener is null.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class RankDataGetSuccessConsumer<T> implements Consumer {
    public final CmdHandlerCompleteListener listener;

    public RankDataGetSuccessConsumer(CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        this.listener = cmdHandlerCompleteListener;
    }

    @Override
    public void accept(Object obj) throws JSONException {
        Response response = (Response) obj;
        ZtGameLog.i("ZtGameRankBridges", "getUserData " + response);
        if (!response.isSuccessful()) {
            CmdHandlerCompleteListener cmdHandlerCompleteListener = this.listener;
            if (cmdHandlerCompleteListener != null) {
                cmdHandlerCompleteListener.onResponse(response.code(), "status code error", null, null);
                return;
            }
            return;
        }
        String body = (String) response.body();
        if (body != null) {
            CmdHandlerCompleteListener cmdHandlerCompleteListener2 = this.listener;
            // A body that is not JSON throws JSONException out of accept rather than producing a
            // reply.
            JSONObject jsonObject = new JSONObject(body);
            int optInt = jsonObject.optInt("result");
            JSONObject optJSONObject = jsonObject.optJSONObject("data");
            // Success needs both result 1 and a data object. Example: {"result":1,"data":{"a":1}}
            // replies 1 "success" with the data as an object and as a string. {"result":1} or
            // {"result":3} replies with that result value, and a missing result reads as 0.
            if (optInt != 1 || optJSONObject == null) {
                if (cmdHandlerCompleteListener2 != null) {
                    cmdHandlerCompleteListener2.onResponse(optInt, "response has wrong result", null, null);
                }
            } else if (cmdHandlerCompleteListener2 != null) {
                cmdHandlerCompleteListener2.onResponse(1, "success", optJSONObject, optJSONObject.toString());
            }
        } else {
            CmdHandlerCompleteListener cmdHandlerCompleteListener3 = this.listener;
            if (cmdHandlerCompleteListener3 != null) {
                cmdHandlerCompleteListener3.onResponse(-1, "response has no body error", null, null);
            }
        }
    }
}
