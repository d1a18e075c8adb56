/*
 * Adapts a command handler's completion into a reply to the game, tagged with the engine's
 * uniqueId and the pointer id the game sent with its command.
 */
package pengine;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;

import org.json.JSONObject;

public class CmdResponseListener extends CmdHandlerCompleteListener {
    public final GameEngineService manager;
    public final IGameEngine engine;
    public final long callbackPointerId;

    public CmdResponseListener(GameEngineService manager, IGameEngine engine, long callbackPointerId) {
        this.manager = manager;
        this.engine = engine;
        this.callbackPointerId = callbackPointerId;
    }

    @Override
    public void onResponse(int code, String msg, JSONObject newResponse, String response) {
        // The service sends the reply on its worker thread, over IPC or by broadcast.
        this.manager.sendCallbackToGame(this.engine.uniqueId(), code, msg, newResponse, response, this.callbackPointerId);
    }
}
