/*
 * Runnable that defers one of two jobs, picked by an integer task type, to whatever thread runs
 * it. The target and data are stored untyped and cast inside run, so each caller must pair the
 * type with matching objects: type 0 needs the command bridge and a JSON string, and any other
 * type needs a DrawableCallback (or null) and a Drawable.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import android.graphics.drawable.Drawable;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;

import app.frog.launch.FrogHttpManager;
import app.imagecallback.DrawableCallback;
import app.imagefetch.ImageFetcher;

import java.util.Map;

import org.json.JSONObject;

public final class CommandRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object data;

    @Override
    public final void run() {
        // Type 0 reports an exit dialog event; any other type hands a loaded drawable to its callback.
        switch (taskType) {
            case 0: {
                ZtGameGetMsgWithCmdBridges ztGameGetMsgWithCmdBridges = (ZtGameGetMsgWithCmdBridges) this.target;
                String json = (String) this.data;
                try {
                    JSONObject paramJSON = new JSONObject(json);
                    String path = paramJSON.optString("path");
                    // The paramMap field is read as a string holding nested JSON and converted to
                    // a Map through the bridge's type token.
                    Map paramMap = (Map) FrogUtils.fromJson(paramJSON.optString("paramMap"),
                            new ZtGameGetMsgWithCmdBridges$1(ztGameGetMsgWithCmdBridges).getType());
                    FrogHttpManager.getInstance().reportExitDialogInfo(ztGameGetMsgWithCmdBridges.mGameEngine.getGameId(), path, paramMap);
                } catch (Exception e) {
                    ZtGameLog.e("ZtGameGetMsgWithCmdBridges", "handleCommonDialogReport e:" + e);
                }
                return;
            }
            default: {
                DrawableCallback callback = (DrawableCallback) this.target;
                Drawable drawable = (Drawable) this.data;
                String tag = ImageFetcher.TAG;
                if (callback != null) {
                    callback.onDrawable(drawable);
                }
                return;
            }
        }
    }

    /**
     * Arguments come as target, data, then type, which is not the field order.
     */
    public CommandRunnable(Object target, Object data, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.data = data;
    }
}
