/*
 * Callbacks through which a command handler follows an engine's lifecycle and handles game
 * commands. The engine asks it for string-response command names, notifies it once per attach, and
 * notifies it on release; the create, load and ready hooks default to doing nothing.
 */
package game.engine;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;

import java.util.List;

public interface CmdHandleDelegate {
    default void onEngineCreated(IGameEngine gameEngine) {}

    default void onEngineLoaded(IGameEngine gameEngine) {}

    /**
     * In GameEngineImpl.init, a non-empty result is copied into the engine's CMDConfig as commands
     * whose responses are strings.
     */
    List<String> getReceiveStringCmds(IGameEngine gameEngine);

    /**
     * GameEngineImpl calls this once per attach, guarded by its engineContextAttached flag.
     */
    void onEngineAttached(IGameEngine gameEngine);

    default void onEngineReady(IGameEngine gameEngine) {}

    void handleGameCommand(IGameEngine gameEngine, String command, String params, CmdHandlerCompleteListener cmdHandlerCompleteListener);

    void onEngineReleased(IGameEngine gameEngine);

    void onResume(IGameEngine gameEngine);

    void onPause(IGameEngine gameEngine);
}
