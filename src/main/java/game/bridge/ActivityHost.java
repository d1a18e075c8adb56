/*
 * Contract a game-hosting activity offers to the bridge helpers: launching and restarting games,
 * finishing, sending commands and callbacks to the game, and reporting orientation changes.
 */
package game.bridge;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public interface ActivityHost {
    void startAppProcessActivity(String gameId, String launchParamsUrl);

    void restartGame(String gameId, String launchParamsUrl);

    void finish(boolean killProcess);

    Activity getMyActivity();

    String getEngineUniqueId();

    void sendCommandToGame(String targetFunction, String type, String params, boolean isSync);

    String launchParamsUrl();

    void onRequestedOrientation();

    void callBackToGame(int code, String msg, JSONObject callbackResult, String callbackResultString, long requestId);

    /**
     * Interface fields are implicitly public static final, so this one counter is shared by every
     * user in the process; MessageHandler increments it when building request ids.
     */
    AtomicInteger requestIdCounter = new AtomicInteger();

}
