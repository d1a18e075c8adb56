package com.kwai.frog.game.engine.adapter.engine;

/**
 * The game's screen record listener, one for the process (split out of app.memorypool.PoolSingleton,
 * where the shrinker had put it): the engine's recorder callbacks are handed on to it.
 */
public final class ScreenRecordListenerHolder {
    public static IScreenRecordListener screenRecordListener;

    private ScreenRecordListenerHolder() {
    }
}
