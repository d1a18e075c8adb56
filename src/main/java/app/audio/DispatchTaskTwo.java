/*
 * Runs one of four actions chosen by an int given to the constructor, casting the untyped target
 * and argument to the types each case uses. Case 0 reports disabled decoder counters to an audio
 * listener. Case 1 writes a non-empty message to a console logger. Case 2 saves a client log event
 * and may report it as a heart beat. Any other value builds a host configuration JSON object for a
 * game bridge and answers through a completion listener. Exceptions in the last two cases are
 * caught and logged instead of thrown.
 */
package app.audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import app.heartbeat.HeartBeatReporter;
import app.json.JsonUtil;
import app.log.LogUtil;
import app.log.store.DefaultLogStore;
import app.log.store.LogStore;
import app.logging.LogOperator;
import app.minigame.config.GameConfigManager;
import app.minigame.net.PacketSender;
import app.minigame.response.ResponseWrapper;
import proto.StatPackage;
import app.protocodec.ProtoEncoder;
import app.transport.DecoderCounters;

import com.kuaishou.client.log.packages.nano.ClientLog$ReportEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat$HeartBeatEvent;
import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.kwai.frog.game.ztminigame.component.vconsole.VConsoleLogger;
import com.velbeno.gifshow.log.LogHandler;
import com.velbeno.gifshow.minigame.tellefen.core.bridge.ZtGameGetMsgWithCmdBridges;
import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameGlobalConfig;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenDevInfo;
import com.velbeno.utility.TextUtils;

import org.json.JSONObject;

/**
 * Runs one of several deferred tasks, selected by {@link #taskType}.
 */
public final class DispatchTaskTwo implements Runnable {

    public final int taskType;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        int taskType = this.taskType;
        // Starts at 1 and is cleared to 0 in case 2 when the event is not a reportable heart beat;
        // the other cases never read it.
        int isHeartBeat = 1;
        switch (taskType) {
            case 0:
                {
                    AudioRendererEventListener.EventDispatcher eventDispatcher =
                            (AudioRendererEventListener.EventDispatcher) this.target;
                    DecoderCounters decoderCounters = (DecoderCounters) this.argument;
                    // The empty synchronized block acquires and releases the counters' monitor, so
                    // writes another thread made under that lock are visible here before the
                    // listener reads the counters.
                    synchronized (decoderCounters) {}
                    AudioRendererEventListener listener = eventDispatcher.listener;
                    listener.onAudioDisabled(decoderCounters);
                    return;
                }
            case 1:
                {
                    VConsoleLogger logger = (VConsoleLogger) this.target;
                    String message = (String) this.argument;
                    // Null or empty messages are skipped.
                    if (!TextUtils.isEmpty(message)) {
                        logger.log(message);
                    }
                    return;
                }
            case 2:
                {
                    LogOperator operator = (LogOperator) this.target;
                    ClientLog$ReportEvent event = (ClientLog$ReportEvent) this.argument;
                    try {
                        LogStore logStore = operator.logStore;
                        // Without a log store the event is neither saved nor reported, but the log
                        // handler below is still notified.
                        if (logStore != null) {
                            boolean saved = ((DefaultLogStore) logStore).saveEvent(event, false);
                            StatPackage statPackage = event.statPackage;
                            ClientStat$HeartBeatEvent heartBeatEvent;
                            int type;
                            // Only heart beat events of a type other than 0 and 1 are reported.
                            if (statPackage == null || (heartBeatEvent = statPackage.heartBeatEvent) == null
                                    || (type = heartBeatEvent.type) == 0 || type == 1) {
                                isHeartBeat = 0;
                            }
                            if (isHeartBeat != 0) {
                                // For example, a saved heart beat of type 2 is reported with type
                                // 2; if saveEvent returned false it is still reported, but with
                                // type 0, along with the event's description and client timestamp.
                                HeartBeatReporter.reportHeartBeat(LogUtil.describeEvent(event),
                                        saved ? event.statPackage.heartBeatEvent.type : 0,
                                        event.clientTimestamp);
                            }
                        }
                        LogHandler logHandler = operator.logHandler;
                        if (logHandler != null) {
                            logHandler.onLogged(0);
                        }
                    } catch (Exception e) {
                        // Any exception from saving, reporting or the handler is logged here and
                        // does not escape run().
                        LogUtil.logError(e, "LogOperate logEvent, immediate = false");
                    }
                    return;
                }
            default:
                {
                    ZtGameBridgeInterceptor bridge = (ZtGameGetMsgWithCmdBridges) this.target;
                    CmdHandlerCompleteListener listener = (CmdHandlerCompleteListener) this.argument;
                    String gameId = bridge.mGameEngine.getGameId();
                    // With no game id no request is sent and the response stays null, so the
                    // result carries no data entry.
                    boolean noGameId = TextUtils.isEmpty(gameId);
                    ZtGameGlobalConfig.ZtGameContent content = null;
                    ResponseWrapper response;
                    if (noGameId) {
                        response = null;
                    } else {
                        ZtGameLog.d("TelleFenBiz", "getTelleFenDevInfo: gameid=" + gameId);
                        ZtGameInfo.GameDevInfoRequest request = new ZtGameInfo.GameDevInfoRequest();
                        request.gameId = gameId;
                        PacketData data = new PacketData();
                        data.setCommand("ZtGame.Game.Dev.Info");
                        data.setData(ProtoEncoder.toByteArray(request));
                        // The request holding the game id is encoded into a packet under a fixed
                        // command and sent, and the reply is wrapped with the two classes passed
                        // here.
                        response = ResponseWrapper.create(1, PacketSender.getInstance().send(data, gameId),
                                TelleFenDevInfo.class, ZtGameInfo.GameDevInfoResponse.class);
                    }
                    JSONObject object = new JSONObject();
                    try {
                        GameConfigManager configManager = GameConfigManager.getInstance();
                        // loadConfig runs before globalConfig is read; a missing config or content
                        // makes the domains entry the JSON form of null.
                        configManager.loadConfig(null);
                        ZtGameGlobalConfig globalConfig = configManager.globalConfig;
                        ZtGameGlobalConfig.ZtGameContent domainsContent;
                        if (globalConfig == null || (domainsContent = globalConfig.content) == null) {
                            domainsContent = null;
                        }
                        object.put("globalWhitelistDomains",
                                JsonUtil.toJson(domainsContent == null ? null : domainsContent.globalWhitelistDomains));
                        // The manager is fetched and loaded again for the status entry; with no
                        // config or content the status defaults to the string "0".
                        GameConfigManager statusConfigManager = GameConfigManager.getInstance();
                        statusConfigManager.loadConfig(null);
                        ZtGameGlobalConfig statusConfig = statusConfigManager.globalConfig;
                        if (statusConfig != null) {
                            ZtGameGlobalConfig.ZtGameContent statusContent = statusConfig.content;
                            if (statusContent != null) {
                                content = statusContent;
                            }
                        }
                        object.put("hostWhitelistStatus", content == null ? "0" : content.hostWhitelistStatus);
                        // The data entry is added only for a successful response whose data is
                        // non-null, so the listener must handle its absence.
                        if (response != null && response.isSuccess()) {
                            TelleFenDevInfo devInfo = (TelleFenDevInfo) response.data;
                            if (devInfo != null) {
                                object.put("data", JsonUtil.toJson(devInfo));
                            }
                        }
                        ZtGameLog.d("ZtGameGetMsgWithCmdBridges", " handleGetNetHostConfig Config " + object.toString());
                        // On success the listener gets code 1 and the object both as a JSONObject
                        // and as its string form.
                        listener.onResponse(1, "", object, object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ZtGameLog.e("ZtGameGetMsgWithCmdBridges", " handleGetNetHostConfig ex " + e.getMessage());
                        // On failure the code is -1 and the object holds whatever entries were put
                        // before the exception, e.g. only globalWhitelistDomains if building the
                        // status entry threw.
                        listener.onResponse(-1, "", object, object.toString());
                    }
                    return;
                }
        }
    }

    public DispatchTaskTwo(Object target, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }
}
