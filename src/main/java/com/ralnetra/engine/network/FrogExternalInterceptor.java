package com.ralnetra.engine.network;

import okhttp3.Interceptor;

/**
 * A hook the host app installs, by class name, on the engine's HTTP and WebSocket traffic: it
 * sees each request the game makes and the answer.
 */
public interface FrogExternalInterceptor extends Interceptor {
}
