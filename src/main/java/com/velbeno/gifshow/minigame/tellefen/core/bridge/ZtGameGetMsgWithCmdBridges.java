/*
 * Answers the game engine's requests for tokens, settings, UI and host configuration, and handles
 * exit-dialog and startup-display commands. postHandler switches on the command name. Three config
 * commands are handed to TaskExecutor as tasks holding this bridge and the listener, and the
 * exit-dialog report is handed off with its raw param. UI config goes through UiConfigManager with
 * a callback wrapping the listener, while the token and settings commands are answered inline. The
 * startup-display download and the exit-dialog report never answer through the listener.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.example.debugcontrol.SoGameDebugControlData;
import com.example.debugcontrol.SoGameDebugControlUtils;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.velbeno.gifshow.minigame.tellefen.playstation.data.GetTokenParams;
import com.velbeno.gifshow.minigame.tellefen.playstation.event.GetAppTokenResultEvent;
import com.velbeno.gifshow.minigame.tellefen.playstation.event.OnGetTokenEvent;
import com.velbeno.utility.TextUtils;

import aegon.chrome.base.LogStringBuilder;
import app.account.AccountSession;
import app.device.DeviceInfo2;
import app.minigame.config.UiConfigManager;
import executor.TaskExecutor;
import drm.ErrorLogger;
import tasks.FragmentDetachTask;
import tellefen.GameLogHelper;

import java.util.Iterator;

import org.json.JSONObject;

public class ZtGameGetMsgWithCmdBridges extends ZtGameBridgeInterceptor {
    @Override
    public String[] registerCMDs() {
        return new String[]{
                "GetAppToken",
                "ks.getLocation.Translate",
                "GetToken",
                "KwaiGame.getSetting",
                "MediaRecorder.support",
                "Kwai.Net.Host.Config",
                "Kwai.Get.Game.Ui.Config",
                "Kwai.ExitCommonDialog.GetConfig",
                "Kwai.StartupDisplay.GetConfig",
                "Kwai.StartupDisplay.DownloadRes",
                "Kwai.ExitCommonDialog.Report"
        };
    }

    @Override
    public void postHandler(CMDRequest cmdRequest) {
        String cmd = cmdRequest.getCmd();
        String param = cmdRequest.getParam();
        CmdHandlerCompleteListener cmdHandlerCompleteListener = cmdRequest.getCmdHandlerCompleteListener();
        switch (cmd) {
            case "Kwai.StartupDisplay.GetConfig":
                // These three hand off to TaskExecutor and return at once; any reply to the game
                // comes from the task, not from here.
                TaskExecutor.execute(new FragmentDetachTask(this, cmdHandlerCompleteListener, 5));
                return;
            case "Kwai.Net.Host.Config":
                TaskExecutor.execute(new NetHostConfigTask(this, cmdHandlerCompleteListener));
                return;
            case "Kwai.ExitCommonDialog.GetConfig":
                TaskExecutor.execute(new ExitDialogConfigRunnable(this, cmdHandlerCompleteListener));
                return;
            case "Kwai.StartupDisplay.DownloadRes":
                // This command never replies: a null param or an empty config does nothing, and
                // parse or download errors are only logged.
                if (param != null) {
                    try {
                        String config = new JSONObject(param).optString("param_startup_display_config");
                        if (!TextUtils.isEmpty(config)) {
                            ZtGameLog.d("ZtGameGetMsgWithCmdBridges", "begin downloadDisplayResource");
                            com.facebook.internal.f_2.downloadStartupDisplayFiles(config);
                        }
                    } catch (Exception e) {
                        ErrorLogger.logError(e, LogStringBuilder.create("handleStartupDisplayDownloadRes error:"), "ZtGameGetMsgWithCmdBridges");
                    }
                }
                return;
            case "GetAppToken": {
                ZtGameLog.d("ZtGameGetMsgWithCmdBridges", "\u5904\u7406getAppToken");
                GetAppTokenResultEvent appTokenEvent;
                // The parsed params only gate the reply: when parsing yields null, the token is
                // empty with code -1000; otherwise the current user's token is sent with code 1.
                GetTokenParams getTokenParams = GameLogHelper.fromJson(param, GetTokenParams.class);
                if (getTokenParams == null) {
                    appTokenEvent = new GetAppTokenResultEvent("", -1000, "param is null");
                } else {
                    appTokenEvent = new GetAppTokenResultEvent(AccountSession.currentUser.getToken(), 1, "suc");
                }
                if (cmdHandlerCompleteListener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("app_token", appTokenEvent.getAppToken());
                        // The listener's code is 1 in both cases, so the -1000 failure reaches the
                        // game only inside the serialized event string, with app_token empty in
                        // the object.
                        cmdHandlerCompleteListener.onResponse(1, "", jsonObject, GameLogHelper.toJson(appTokenEvent));
                        ZtGameLog.d("ZtGameGetMsgWithCmdBridges", "\u5b8c\u6210\u5904\u7406getAppToken");
                    } catch (Exception e) {
                        ErrorLogger.logError(e, LogStringBuilder.create("handler :"), "ZtGameGetMsgWithCmdBridges");
                    }
                }
                // The debug-control message goes out even with no listener, and its text is chosen
                // by whether the token is empty, so a user with an empty token is reported the
                // same way as bad params.
                if (TextUtils.isEmpty(appTokenEvent.getAppToken())) {
                    SoGameDebugControlUtils.post(DeviceInfo2.getApplication(), new SoGameDebugControlData("Info", "GetAppToken", "GetAppToken \u5931\u8d25"));
                } else {
                    SoGameDebugControlUtils.post(DeviceInfo2.getApplication(), new SoGameDebugControlData("Info", "GetAppToken", "GetAppToken \u6210\u529f"));
                }
                return;
            }
            case "Kwai.ExitCommonDialog.Report":
                // Type 0 makes the runnable parse param and report the exit-dialog event on the
                // executor; the game gets no reply.
                TaskExecutor.execute(new CommandRunnable(this, param, 0));
                return;
            case "KwaiGame.getSetting":
                // Without a listener, the settings are never read.
                if (cmdHandlerCompleteListener != null) {
                    try {
                        FrogGameInfo gameInfo = getZtGameStarUpParam().getGameInfo();
                        // Missing game info or app id answers -1, with the same error also sent as
                        // a JSON string.
                        if (gameInfo == null || TextUtils.isEmpty(gameInfo.getAppId())) {
                            JSONObject errorData = new JSONObject();
                            errorData.put("errorCode", -1);
                            errorData.put("errorMsg", "appId is null");
                            cmdHandlerCompleteListener.onResponse(-1, "appId is null", null, errorData.toString());
                            return;
                        }
                        JSONObject authSetting = new JSONObject();
                        // Scope data for this game, if non-empty, must be a JSON object; its keys
                        // are copied one by one into authSetting, and a malformed string throws
                        // into the catch below.
                        String dimensionScope = GameLogHelper.getScopeData(mGameEngine.getGameId());
                        if (!TextUtils.isEmpty(dimensionScope)) {
                            JSONObject dimensionJson = new JSONObject(dimensionScope);
                            Iterator<String> it2 = dimensionJson.keys();
                            while (it2.hasNext()) {
                                String key = it2.next();
                                authSetting.put(key, dimensionJson.get(key));
                            }
                        }
                        // Example: scope data with one key a set to true gives an authSetting
                        // holding just a:true as the object, and a string whose data field holds
                        // that object next to errorCode 1 and an empty errorMsg; empty scope data
                        // gives an empty data object.
                        JSONObject data = new JSONObject();
                        data.put("errorCode", 1);
                        data.put("errorMsg", "");
                        data.put("data", authSetting);
                        cmdHandlerCompleteListener.onResponse(1, "", authSetting, data.toString());
                    } catch (Exception e) {
                        ErrorLogger.logError(e, LogStringBuilder.create("handleGetSetting: ex "), "ZtGameGetMsgWithCmdBridges");
                        // Any failure in the settings path replies -1 with a fixed JSON error
                        // string.
                        cmdHandlerCompleteListener.onResponse(-1, "getSetting error", null, "{\"errorCode\":-1,\"errorMsg\":\"getSetting error\"}");
                    }
                }
                return;
            case "Kwai.Get.Game.Ui.Config": {
                UiConfigManager uiConfigManager = UiConfigManager.instance;
                // The reply comes later through GameUiConfigCallback, which wraps the listener;
                // the listener is passed on even when null.
                UiConfigManager.loadUiConfig(mGameEngine.getGameId(), null, null, null, new GameUiConfigCallback(cmdHandlerCompleteListener));
                return;
            }
            case "GetToken": {
                ZtGameLog.d("ZtGameGetMsgWithCmdBridges", "\u5904\u7406getToken");
                OnGetTokenEvent baseResultEvent;
                // Same flow as GetAppToken, but the token comes from token() and is sent as
                // service_token, and no debug-control message is posted.
                GetTokenParams getTokenParams = GameLogHelper.fromJson(param, GetTokenParams.class);
                if (getTokenParams == null) {
                    baseResultEvent = new OnGetTokenEvent("", -1000, "param is null");
                } else {
                    baseResultEvent = new OnGetTokenEvent(AccountSession.currentUser.token(), 1, "suc");
                }
                if (cmdHandlerCompleteListener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("service_token", baseResultEvent.getServiceToken());
                        cmdHandlerCompleteListener.onResponse(1, "", jsonObject, GameLogHelper.toJson(baseResultEvent));
                        ZtGameLog.d("ZtGameGetMsgWithCmdBridges", "\u5b8c\u6210\u5904\u7406geToken");
                    } catch (Exception e) {
                        ErrorLogger.logError(e, LogStringBuilder.create("handler error:"), "ZtGameGetMsgWithCmdBridges");
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
