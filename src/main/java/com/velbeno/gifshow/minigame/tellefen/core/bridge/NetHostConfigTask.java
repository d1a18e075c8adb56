package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import app.minigame.config.GameConfigManager;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameGlobalConfig;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenDevInfo;
import com.velbeno.utility.TextUtils;

import org.json.JSONObject;

import packet.PacketSender;
import response.ResponseWrapper;
import tellefen.GameLogHelper;

/**
 * Answers the game's "Kwai.Net.Host.Config": the global whitelist domains, the host whitelist
 * status and the game's developer info; kind 3 of app.audio.DispatchTaskTwo, split out here.
 */
public final class NetHostConfigTask implements Runnable {
    public final ZtGameBridgeInterceptor bridge;
    public final CmdHandlerCompleteListener listener;

    public NetHostConfigTask(ZtGameBridgeInterceptor bridge, CmdHandlerCompleteListener listener) {
        this.bridge = bridge;
        this.listener = listener;
    }

    @Override
    public void run() {
                    String gameId = bridge.mGameEngine.getGameId();
                    boolean noGameId = TextUtils.isEmpty(gameId);
                    ZtGameGlobalConfig.ZtGameContent content = null;
                    ResponseWrapper response;
                    // An empty game id sends no request, so response stays null and "data" is
                    // never added to the reply.
                    if (noGameId) {
                        response = null;
                    } else {
                        ZtGameLog.d("TelleFenBiz", "getTelleFenDevInfo: gameid=" + gameId);
                        ZtGameInfo.GameDevInfoRequest request = new ZtGameInfo.GameDevInfoRequest();
                        request.gameId = gameId;
                        PacketData data = new PacketData();
                        data.setCommand("ZtGame.Game.Dev.Info");
                        data.setData(MessageNano.toByteArray(request));
                        // Only a successful wrapper with non-null data adds "data" below.
                        response = ResponseWrapper.create(1, PacketSender.getInstance().send(data, gameId),
                                TelleFenDevInfo.class, ZtGameInfo.GameDevInfoResponse.class);
                    }
                    JSONObject object = new JSONObject();
                    try {
                        GameConfigManager configManager = GameConfigManager.getInstance();
                        // requestConfig(null) runs before each read of config. A missing config
                        // or content passes a null whitelist to GameLogHelper.toJson.
                        configManager.requestConfig(null);
                        ZtGameGlobalConfig globalConfig = configManager.config;
                        ZtGameGlobalConfig.ZtGameContent domainsContent;
                        if (globalConfig == null || (domainsContent = globalConfig.content) == null) {
                            domainsContent = null;
                        }
                        object.put("globalWhitelistDomains",
                                GameLogHelper.toJson(domainsContent == null ? null : domainsContent.globalWhitelistDomains));
                        GameConfigManager statusConfigManager = GameConfigManager.getInstance();
                        statusConfigManager.requestConfig(null);
                        ZtGameGlobalConfig statusConfig = statusConfigManager.config;
                        if (statusConfig != null) {
                            ZtGameGlobalConfig.ZtGameContent statusContent = statusConfig.content;
                            if (statusContent != null) {
                                content = statusContent;
                            }
                        }
                        // Without loaded content, the status defaults to the string "0".
                        object.put("hostWhitelistStatus", content == null ? "0" : content.hostWhitelistStatus);
                        if (response != null && response.isSuccess()) {
                            TelleFenDevInfo devInfo = (TelleFenDevInfo) response.data;
                            if (devInfo != null) {
                                object.put("data", GameLogHelper.toJson(devInfo));
                            }
                        }
                        ZtGameLog.d("ZtGameGetMsgWithCmdBridges", " handleGetNetHostConfig Config " + object.toString());
                        // Success replies with code 1 and sends the JSON both as an object and as
                        // its string form.
                        listener.onResponse(1, "", object, object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ZtGameLog.e("ZtGameGetMsgWithCmdBridges", " handleGetNetHostConfig ex " + e.getMessage());
                        // On failure the code is -1, and the object holds only the keys put before
                        // the exception.
                        listener.onResponse(-1, "", object, object.toString());
                    }
    }
}
