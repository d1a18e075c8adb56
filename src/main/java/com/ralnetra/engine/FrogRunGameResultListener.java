// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): told how a game start ended.
package com.ralnetra.engine;

/**
 * Told once per runGame: the handler of the started game, or the failure's code and message.
 */
public interface FrogRunGameResultListener {
    void onSuccess(FrogCanvasHandler handler);

    void onFail(int code, String msg);
}
