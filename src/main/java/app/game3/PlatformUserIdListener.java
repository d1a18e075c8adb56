/*
 * Answers synchronous engine requests. The platform-user-id command gets the id taken from the
 * game's start-up parameters, and any other command gets an empty object.
 */
package app.game3;

import com.ralnetra.engine.FrogSyncRequestListener;
import com.ralnetra.engine.jsobject.FrogJSObject;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.frog.game.ztminigame.KSFrogActivityWrapper;

import org.json.JSONObject;

public class PlatformUserIdListener extends FrogSyncRequestListener {
    public final FrogCanvasListener listener;

    public PlatformUserIdListener(FrogCanvasListener listener) {
        this.listener = listener;
    }

    @Override
    public FrogJSObject onResponse(FrogJSObject jsObject) {
        // 响应
        FrogJSObject result = new FrogJSObject();
        JSONObject jsonObject = new JSONObject();
        FrogJSObject.toJSONObject(jsObject, jsonObject);
        // A missing command yields an empty string, which matches nothing and falls through to the
        // empty result.
        String command = jsonObject.optString("command");
        // The match ignores case, so "GETPLATFORMUSERID" is answered too.
        if ("getPlatformUserId".equalsIgnoreCase(command)) {
            result.put("code", 1);
            result.put("msg", "");
            FrogJSObject data = new FrogJSObject();
            data.put("errorCode", 1);
            data.put("errorMsg", "");
            BaseGameEngineActivity activity = listener.activity;
            // With no activity or no wrapper, the params entry is left out entirely rather than
            // filled with an empty id.
            if (activity != null && activity.mKwaiGameActivityWrapper != null) {
                if (activity.mKwaiGameActivityWrapper instanceof KSFrogActivityWrapper) {
                    // Example reply for user 42: code 1, an empty msg, and a result holding
                    // errorCode 1, an empty errorMsg and params with userId 42; without start-up
                    // params the userId is an empty string.
                    if (((KSFrogActivityWrapper) activity.mKwaiGameActivityWrapper).getZtGameStartUpParam() != null) {
                        FrogJSObject params = new FrogJSObject();
                        params.put("userId",
                                ((KSFrogActivityWrapper) activity.mKwaiGameActivityWrapper).getZtGameStartUpParam().getUserId());
                        data.put("params", params);
                    } else {
                        FrogJSObject params = new FrogJSObject();
                        params.put("userId", "");
                        data.put("params", params);
                    }
                } else {
                    FrogJSObject params = new FrogJSObject();
                    params.put("userId", "");
                    data.put("params", params);
                }
            }
            result.put("result", data);
        }
        return result;
    }
}
