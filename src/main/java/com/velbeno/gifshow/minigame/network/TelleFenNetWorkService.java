package com.velbeno.gifshow.minigame.network;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.service.IFrogNetWorkService;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenResponsePacketData;

import engine.EngineTypeChecker;
import gameapi.GameApiProvider;
import hosts.HostType;
import network.ApiResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * The app's network service for the game SDK: the game, passport, pay and channel domains are the
 * app's API host, and a game command goes to the game server through TelleFenApiService, its
 * protobuf body as Base64 in a JSON body, the answer's code, message and data coming back as the
 * command's packet.
 */
public final class TelleFenNetWorkService implements IFrogNetWorkService {

    @Override
    public String getTelleFenHost() {
        return EngineTypeChecker.getHostUrl(HostType.API);
    }

    @Override
    public String getChannelHost() {
        return EngineTypeChecker.getHostUrl(HostType.API);
    }

    @Override
    public String getTelleFenOpenHost() {
        return EngineTypeChecker.getHostUrl(HostType.API);
    }

    @Override
    public String getTelleFenPayHost() {
        return EngineTypeChecker.getHostUrl(HostType.API);
    }

    /** Reports a game's script error, with its stack, as a custom event. */
    @Override
    public void reportJsErrorStack(String url, String message, String stack) {
        JsonObject params = new JsonObject();
        params.addProperty("url", url);
        params.addProperty("message", message);
        params.addProperty("stack", stack);
        FrogStatistics.customEvent("PRIROBEX_GAME_JS_ERROR", params.toString());
    }

    /**
     * Sends the command for the game (the last argument is the game's id) and blocks until the
     * server answers; a failed call gives a packet with error code -1 and no data.
     */
    @Override
    public PacketData sendHttpCmdSync(String cmd, byte[] body, String path, String hosts) {
        PacketData packet = new PacketData();
        packet.setCommand(cmd);
        JsonObject request = new JsonObject();
        request.addProperty("gameId", hosts);
        request.addProperty("data", body == null ? "" : Base64.encodeToString(body, Base64.NO_WRAP));
        try {
            Response<ApiResponse<TelleFenResponsePacketData>> response = GameApiProvider.forGame(hosts)
                    .sendHttpCmdSync(RequestBody.create(MediaType.parse("application/json"), request.toString()), cmd)
                    .execute();
            ApiResponse<TelleFenResponsePacketData> answer = response.body();
            if (!response.isSuccessful() || answer == null || answer.body == null) {
                packet.setErrorCode(-1);
                packet.setErrorMsg(response.message());
            } else if (answer.result != 1) {
                packet.setErrorCode(answer.result);
                packet.setErrorMsg(answer.errorMessage);
            } else {
                packet.setErrorCode(answer.body.code);
                packet.setErrorMsg(answer.body.msg);
                if (answer.body.data != null) {
                    packet.setData(Base64.decode(answer.body.data, Base64.NO_WRAP));
                }
            }
        } catch (Exception e) {
            ZtGameLog.e("TelleFenNetWorkService", "sendHttpCmdSync " + cmd + " " + e.getMessage());
            packet.setErrorCode(-1);
            packet.setErrorMsg(e.getMessage());
        }
        return packet;
    }

    /** Commands go to the game server's current call endpoint. */
    @Override
    public boolean useOldServices() {
        return false;
    }
}
