// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): a host handler for a synchronous game command.
package com.ralnetra.engine;

import com.ralnetra.engine.jsobject.FrogJSObject;

/**
 * Handles a game command whose answer is returned at once.
 */
public abstract class FrogSyncRequestListener {
    public abstract FrogJSObject onResponse(FrogJSObject request);
}
