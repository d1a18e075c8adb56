/*
 * Sends one game event report to the server. The event, game id and duration are always set on a
 * ReportGameEventRequest. The from, schema and message fields are set only when a non-empty value
 * is found. The request goes out as an API_REPORT_GAME_EVENT packet through PacketSender, and the
 * reply is not read.
 */
package tellefen.service;

import activity.SoGameActivityHelper;

import androidx.fragment.app.n;

import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.ReportGameEventRequest;
import com.velbeno.utility.TextUtils;

import packet.PacketSender;

import proto.ProtoEncoder;

public final class ReportEventTask implements Runnable{
    public final String gameId;
    public final int gameEvent;
    public final String from;
    public final long duration;
    public final String message;


    public ReportEventTask(String gameId,int gameEvent,String from,long duration,String message) {
        this.gameId = gameId;
        this.gameEvent = gameEvent;
        this.from = from;
        this.duration = duration;
        this.message = message;
    }

    @Override
    public final void run() {

        ZtGameLog.d("TelleFenBiz", "reportGameEventToServer: gameId = " + gameId + " from = " + from + " event = " + gameEvent +"duration = " + duration);
        ReportGameEventRequest request = new ReportGameEventRequest();
        request.gameEvent = gameEvent;
        request.gameId = gameId;
        request.duration = duration;


        // The caller's from takes priority. If it is empty, the cached FrogGameInfo for this game
        // supplies it. For example, from = "" with a cached from of "feed" sends "feed". If
        // neither has a value, request.from keeps its default.
        if (!TextUtils.isEmpty(from)) {
            request.from = from;
        } else {
            FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameId);
            if (gameInfo != null && !TextUtils.isEmpty(gameInfo.getFrom())) {
                request.from = gameInfo.getFrom();
            }
        }
        // The schema comes from SoGameActivityHelper's per-game map, so a game with no entry there
        // leaves request.schema unset.
        String schema = SoGameActivityHelper.Holder.INSTANCE.schemaMap.get(gameId);
        if(!TextUtils.isEmpty(schema)){
            request.schema = schema;
        }

        if (!TextUtils.isEmpty(message)){
            request.message = message;
        }
        PacketData packetData = n.newPacket(ApiNames.API_REPORT_GAME_EVENT);
        packetData.setData(ProtoEncoder.toByteArray(request));
        // The return value of send is ignored, so this task cannot tell whether the report was
        // delivered.
        PacketSender.getInstance().send(packetData, gameId);
    }
}
