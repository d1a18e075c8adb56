/*
 * Converts the UI config loaded by UiConfigManager into the JSON reply for the
 * "Kwai.Get.Game.Ui.Config" command. The callback is created per request and holds only that
 * request's listener, so each load answers exactly the command that started it.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameUiConfig;

import aegon.chrome.base.LogStringBuilder;
import app.minigame.config.UiConfigManager;
import drm.ErrorLogger;

import org.json.JSONObject;

public final class GameUiConfigCallback implements UiConfigManager.UiConfigListener {
    public final CmdHandlerCompleteListener listener;

    @Override
    public final void onUiConfigLoaded(ZtGameUiConfig ztGameUiConfig) {
        JSONObject result = new JSONObject();
        try {
            // A null config replies -1 with null data and a null string, unlike the exit-dialog
            // task, which sends an empty object.
            if (ztGameUiConfig != null) {
                String gameCenterSchema = ztGameUiConfig.gameCenterSchema;
                // Null fields are left out instead of being sent as null. For example, a config
                // with only gameCenterSchema set gives {"game_center_schema":...}, and a config
                // with all three fields null still succeeds with {}.
                if (gameCenterSchema != null) {
                    result.put("game_center_schema", gameCenterSchema);
                }
                String errorPageBtnName = ztGameUiConfig.errorPageBtnName;
                if (errorPageBtnName != null) {
                    result.put("error_page_btn_name", errorPageBtnName);
                }
                String errorPageBtnSchema = ztGameUiConfig.errorPageBtnSchema;
                if (errorPageBtnSchema != null) {
                    result.put("error_page_btn_schema", errorPageBtnSchema);
                }
                listener.onResponse(1, "", result, result.toString());
            } else {
                listener.onResponse(-1, "", null, null);
            }
        } catch (Exception e) {
            // A JSONException from put is logged under the bridge's tag and reported as -1 with no
            // data.
            ErrorLogger.logError(e, LogStringBuilder.create(" handleGetGlobalGameCenterSchema e: "), "ZtGameGetMsgWithCmdBridges");
            listener.onResponse(-1, "", null, null);
        }
    }

    public GameUiConfigCallback(CmdHandlerCompleteListener listener) {
        this.listener = listener;
    }
}
