// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): a host handler for an asynchronous game command.
package com.ralnetra.engine;

import com.ralnetra.engine.jsobject.FrogJSObject;

/**
 * Handles a game command whose answer comes later, through the response listener.
 */
public abstract class FrogAsyncRequestListener {
    public abstract void onResponse(FrogJSObject request, FrogCommandResponseListener response);
}
