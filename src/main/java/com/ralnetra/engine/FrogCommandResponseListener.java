// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): takes the host's answer to a game command.
package com.ralnetra.engine;

import com.ralnetra.engine.jsobject.FrogJSObject;

/**
 * Takes the host's answer to one asynchronous game command back to the game.
 */
public interface FrogCommandResponseListener {
    void onResponse(FrogJSObject response);
}
