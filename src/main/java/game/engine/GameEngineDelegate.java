/*
 * Callbacks reporting a game engine's errors, readiness, loading, finish, first frame, and pause,
 * resume or stop.
 */
package game.engine;

import com.kwai.frog.game.engine.adapter.IGameEngine;

public interface GameEngineDelegate {
    /**
     * GameEngineImpl passes -10002 when no context is set and -10001 for a missing engine context
     * or an invalid launch intent.
     */
    void gameDidError(IGameEngine gameEngine, int errorCode, String errorMessage);

    void gameDidReady(IGameEngine gameEngine);

    void gameEngineWillLoaded(IGameEngine gameEngine);

    void gameFinished(IGameEngine gameEngine, boolean isSuccess, String message, String extra);

    void gameFirstFrameUpdate(IGameEngine gameEngine);

    void onPause(IGameEngine gameEngine);

    void onResume(IGameEngine gameEngine);

    void onStop(IGameEngine gameEngine);
}
