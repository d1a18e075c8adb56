/*
 * Adapts the game engine's lifecycle and command callbacks to one ZtGameCMDDispatcher, created in
 * the constructor and kept for the adapter's life. Each lifecycle callback passes the engine
 * straight to the matching dispatcher method. Incoming string commands are wrapped with their
 * completion listener into a CMDRequest and handed to the dispatcher for routing.
 */
package app.engine.bridge;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameCMDDispatcher;
import com.kwai.frog.game.ztminigame.data.CMDRequest;

import java.util.List;

import game.engine.CmdHandleDelegate;
import game.engine.GameEngineImpl;

public class GameCmdAdapter implements CmdHandleDelegate {

    public ZtGameCMDDispatcher dispatcher;

    public GameCmdAdapter() {
        dispatcher = new ZtGameCMDDispatcher();
    }

    @Override
    public void onResume(IGameEngine engine) {
        dispatcher.onActivityResume((engine));
    }

    @Override
    public void onPause(IGameEngine engine) {
        dispatcher.onActivityPause(engine);
    }

    @Override
    public void onEngineAttached(IGameEngine engine) {
        dispatcher.onEngineInit(engine);
    }

    public void onActivityStop(IGameEngine engine) {
        dispatcher.onActivityStop(engine);
    }

    @Override
    public void onEngineReleased(IGameEngine engine) {
        dispatcher.onEngineDestory(engine);
    }

    @Override
    public List<String> getReceiveStringCmds(IGameEngine engine) {
        // The engine must be a GameEngineImpl, or the cast throws ClassCastException; the
        // supported command list is looked up by that engine's gameId, not by the engine object.
        return dispatcher.getSupportCMDWithStringByGameId(((GameEngineImpl) engine).gameId);
    }

    @Override
    public void handleGameCommand(IGameEngine engine, String cmd, String params, CmdHandlerCompleteListener completeListener) {
        // The completion listener travels inside the request, so completion is reported by
        // whatever the dispatcher routes the request to, not by this adapter.
        CMDRequest cmdRequest = new CMDRequest(engine, cmd, params, completeListener);
        dispatcher.dispatcherRequest(cmdRequest);
    }
}
