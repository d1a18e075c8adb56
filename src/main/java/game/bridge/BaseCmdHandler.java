/*
 * Base for command handlers that holds the game's activity, wrapper, message handler and
 * identifiers, and reports errors back through all of them.
 */
package game.bridge;

import android.app.Activity;

import app.game2.FrogActivityBase;

import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;

import org.json.JSONObject;

import pengine.ErrorBroadcastTask;
import pengine.GameRuntimeManager;

/**
 * Holds the per-game state shared by command handlers. Every field is public and may be null;
 * sendErrorToGame checks activity, wrapper and messageHandler before using them.
 */
public class BaseCmdHandler {

    public JSONObject launchOptions;
    /**
     * 当前Activity
     */
    public Activity activity;
    /**
     * 游戏Activity的包装类
     */
    public FrogActivityBase kwaiGameActivityWrapper;
    /**
     * 当前消息处理Handler
     */
    public GameProcessMessageHandler messageHandler;
    /**
     * 当前引擎的唯一ID
     */
    public String engineUniqueId;

    public JSONObject pendingResponse;

    public String gameId;

    /**
     * errorMessage may be a JSON object with "code" and "msg", or plain text. Plain text keeps
     * code 0 and uses the whole string as the message. '{"code":-1,"msg":"x"}' gives -1 and "x",
     * and a JSON object without "msg" gives an empty message. The error then reaches the wrapper
     * on the UI thread, an ErrorBroadcastTask posted to GameRuntimeManager, and the message
     * handler, which first answers requestId with code 1.
     */
    public void sendErrorToGame(String errorMessage, final long requestId) {
        if (activity == null) {
            return;
        }
        int errorCode = 0;
        String errorMsg = errorMessage;
        try {
            JSONObject errorJson = new JSONObject(errorMessage);
            errorCode = errorJson.optInt("code");
            errorMsg = errorJson.optString("msg");
        } catch (Exception ignore) {
        }
        // Copied into finals because the anonymous Runnable can capture only effectively final
        // locals.
        final int finalCode = errorCode;
        final String finalMsg = errorMsg;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (kwaiGameActivityWrapper != null) {
                    kwaiGameActivityWrapper.onGameDidError(finalCode, finalMsg);
                }
            }
        });
        GameRuntimeManager manager = GameRuntimeManager.getInstance();
        manager.postTask(new ErrorBroadcastTask(manager, engineUniqueId, errorCode, errorMsg, activity), false);
        if (messageHandler != null) {
            messageHandler.invokeGameCallBack(1, "", null, "", requestId);
            messageHandler.onGameDidiError(errorCode, errorMsg);
        }
    }

}
