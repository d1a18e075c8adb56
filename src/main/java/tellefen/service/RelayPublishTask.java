/*
 * Fetches the share mould for a clip. A RecordClipShareMouldRequest is built from the constructor
 * values, sent through PacketSender, and the reply is parsed into a TelleFenPublishRSMouldInfo. A
 * reply is kept only if the wrapper reports success, has data and says it is valid. Otherwise a
 * built-in default takes its place. When videoFrom is 2, the mould may then be cleared.
 */
package tellefen.service;

import androidx.fragment.app.n;

import response.ResponseWrapper;
import response.ResultData;

import com.kuaishou.ztgame.profile.nano.ZtGameProfile;
import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenPublishRSMouldInfo;
import com.velbeno.utility.TextUtils;

import packet.PacketSender;

import proto.ProtoEncoder;

import java.util.Objects;

public final class RelayPublishTask implements Runnable{
    public final String gameId;
    public final int from;
    public final String mouldId;
    public final RelayPublishManager manager;
    public final int shareType;

    public RelayPublishTask(RelayPublishManager manager,int shareType, int videoFrom, String kGameid,String mouldId) {
        this.manager = manager;
        this.shareType=shareType;
        this.from = videoFrom;
        this.gameId = kGameid;
        this.mouldId = mouldId;
    }

    @Override
    public final void run() {
        // A null manager throws NullPointerException here, before any request is built or sent.
        Objects.requireNonNull(manager);
        TelleFenPublishRSMouldInfo info = null;
        // standardPlc is never assigned in this method, so it is still null when it is logged and
        // when it is passed through emptyIfNull for the attachment field.
        String standardPlc=null;
        ZtGameLog.i("TelleFenManager", "getPublishInfo from:" + from + " mouldId:" + mouldId + "  plc:" + standardPlc);
        ZtGameProfile.RecordClipShareMouldRequest request = new ZtGameProfile.RecordClipShareMouldRequest();
        request.shareType = shareType;
        request.videoFrom = from;
        // The string fields go through emptyIfNull before they are set on the request.
        request.gameId = TextUtils.emptyIfNull(gameId);
        request.mouldId = TextUtils.emptyIfNull(mouldId);
        request.attachment = TextUtils.emptyIfNull(standardPlc);
        PacketData packetData = n.newPacket("ZtGame.Record.Clip.Share.Mould");
        packetData.setData(ProtoEncoder.toByteArray(request));
        // The raw reply from send goes to parse together with the info class and the proto
        // response class, so parse can build the typed result that is cast below.
        ResponseWrapper wrapper = ResponseWrapper.parse(1, PacketSender.getInstance().send(packetData, gameId),
                TelleFenPublishRSMouldInfo.class, ZtGameProfile.RecordClipShareMouldResponse.class);
        ZtGameLog.d("TelleFenManager", "getPublishInfo: " + wrapper.isSuccess());
        ResultData result;
        // The cast relies on parse having built the TelleFenPublishRSMouldInfo class passed to it.
        if (wrapper.isSuccess() && (result = wrapper.data) != null) {
            TelleFenPublishRSMouldInfo responseInfo = (TelleFenPublishRSMouldInfo) result;
            ZtGameLog.i("TelleFenManager", "getPublishInfo response Mould:" + responseInfo.getMould()
                    + " kwaiGameId:" + responseInfo.getKwaiGameId());
            // A successful reply that is not valid leaves info null, so the default below replaces
            // it.
            if (responseInfo.isValid()) {
                info = responseInfo;
            }
        } else {
            ZtGameLog.d("TelleFenManager", "getPublishInfo: errorMsg " + wrapper.errorMsg);
        }
        // fall back to the default mould text when the server gave nothing usable
        if (info == null || !info.isValid()) {
            info = new TelleFenPublishRSMouldInfo("\u641c\u7d22@\u5feb\u624b\u5c0f\u6e38\u620f(O40300014) \u514d\u4e0b\u8f7d \u7acb\u5373\u73a9",
                    "");
        }
        // For example, with from = 2 and mouldId = "", the mould is cleared even when the server
        // returned a valid one. With from = 1, the mould is kept whatever mouldId holds.
        if (from == 2 && (TextUtils.isEmpty(mouldId) || !info.isValid())) {
            info.setMould("");
        }
        ZtGameLog.i("TelleFenManager", "getPublishInfo return Mould:" + info.getMould()
                + " kwaiGameId:" + info.getKwaiGameId());
        info.getKwaiGameId();
        info.getMould();
    }
}
