/*
 * Times each network call, passes it on unchanged, and writes a line with the method, the URL and
 * either the status and elapsed time or the failure message to the console set by
 * setConsoleComponent. The fields are volatile so the setters' writes are seen by the thread
 * running intercept.
 */
package com.kwai.frog.game.ztminigame.utils;

import com.kwai.frog.game.ztminigame.component.vconsole.VConsoleComponent;
import com.ralnetra.engine.network.FrogExternalInterceptor;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The network interceptor that writes each call of the game to its debug console while the game
 * page is in front.
 */
public class FrogVConsoleIntercept implements FrogExternalInterceptor {
    private volatile VConsoleComponent mConsole;
    private volatile String mGameId;
    private volatile boolean mPaused;

    public void setConsoleComponent(VConsoleComponent console) {
        mConsole = console;
    }

    public void setGameId(String gameId) {
        mGameId = gameId;
    }

    public void onPagePause() {
        mPaused = true;
    }

    public void onPageResume() {
        mPaused = false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            print(request, response.code() + " " + (System.currentTimeMillis() - start) + "ms");
            return response;
        } catch (IOException e) {
            print(request, "failed: " + e.getMessage());
            // Rethrown after printing, so the caller sees the same failure it would without this
            // interceptor.
            throw e;
        }
    }

    private void print(Request request, String result) {
        // Read once into a local, so a console cleared between the null check and the call is
        // never dereferenced.
        VConsoleComponent console = mConsole;
        // While no console is set or the page is paused, nothing prints, but the call has already
        // gone through.
        if (console != null && !mPaused) {
            console.log("[net " + mGameId + "] " + request.method() + " " + request.url() + " -> " + result);
        }
    }
}
