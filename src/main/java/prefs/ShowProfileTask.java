package prefs;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.velbeno.gifshow.minigame.tellefen.core.bridge.KwaiProfileBridge;

import org.json.JSONObject;

import params.ElementParams;

/**
 * A task of the profile bridge, chosen by kind: kind 1 opens the whole-screen profile of the
 * param's "userId" on the transit page (launchType 3) and answers 1; a param without a user id
 * is answered with 0.
 */
public final class ShowProfileTask implements Runnable {
    public final KwaiProfileBridge bridge;
    public final CmdHandlerCompleteListener listener;
    public final String param;
    public final int kind;

    public ShowProfileTask(KwaiProfileBridge bridge, CmdHandlerCompleteListener listener, String param, int kind) {
        this.bridge = bridge;
        this.listener = listener;
        this.param = param;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        try {
            String userId = new JSONObject(param).optString("userId");
            if (userId.isEmpty()) {
                bridge.sendErrorResponse(listener, 0, "userId is empty");
                return;
            }
            ElementParams params = new ElementParams();
            params.params.put("launchType", 3);
            params.params.put("userId", userId);
            bridge.mGameEngine.startActivity("com.velbeno.gifmaker.minigame.intent.TRANSIT_PAGE", params.build());
            bridge.sendErrorResponse(listener, 1, "");
        } catch (Exception e) {
            ZtGameLog.e(KwaiProfileBridge.TAG, "showProfile ex " + e);
            bridge.sendErrorResponse(listener, 0, "param error");
        }
    }
}
