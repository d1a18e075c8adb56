/*
 * Sends one scheme-permission check to the game server each time an Observable built on it is
 * subscribed. The constructor captures a bridge, game id and scheme. subscribe resolves the app id
 * from the bridge's startup game info, copies each non-empty value into a SchemePermVerifyRequest
 * and encodes it into a "ZtGame.Scheme.Perm.Verify" packet. It sends that packet under the game id
 * and passes the wrapped reply to the emitter.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.kuaishou.ztgame.profile.nano.ZtGameProfile;
import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenSchemeVerifyData;
import com.velbeno.utility.TextUtils;

import packet.PacketSender;
import proto.ProtoEncoder;
import response.ResponseWrapper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

/**
 * Holds no state beyond the three constructor arguments, so each subscription builds and sends a
 * fresh request.
 */
public final class SchemeVerifySubscriber implements ObservableOnSubscribe {
    public final KwaiProfileBridge bridge;
    public final String gameId;
    public final String scheme;

    public SchemeVerifySubscriber(KwaiProfileBridge bridge, String gameId, String scheme) {
        this.bridge = bridge;
        this.gameId = gameId;
        this.scheme = scheme;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        KwaiProfileBridge bridge = this.bridge;
        String gameId = this.gameId;
        String scheme = this.scheme;
        // A null bridge throws NullPointerException here, before any packet is built.
        Objects.requireNonNull(bridge);
        // appId stays null when gameId is empty or the startup params carry no game info, and it
        // is then left out of the request.
        String appId = null;
        if (!TextUtils.isEmpty(gameId)) {
            FrogGameInfo gameInfo = bridge.getZtGameStarUpParam().getGameInfo();
            if (gameInfo != null) {
                appId = gameInfo.getAppId();
            }
        }
        ZtGameLog.e("TelleFenBiz", "getSchemaVerifyResult " + gameId + "  " + appId + "  " + scheme);
        ZtGameProfile.SchemePermVerifyRequest request = new ZtGameProfile.SchemePermVerifyRequest();
        // Null or empty values are skipped, so those request fields keep their defaults.
        if (!TextUtils.isEmpty(gameId)) {
            request.gameId = gameId;
        }
        if (!TextUtils.isEmpty(appId)) {
            request.appId = appId;
        }
        if (!TextUtils.isEmpty(scheme)) {
            request.scheme = scheme;
        }
        PacketData packetData = androidx.fragment.app.n.newPacket("ZtGame.Scheme.Perm.Verify");
        packetData.setData(ProtoEncoder.toByteArray(request));
        // The reply to the "ZtGame.Scheme.Perm.Verify" packet is decoded into
        // TelleFenSchemeVerifyData.
        ResponseWrapper response = ResponseWrapper.create(1, PacketSender.getInstance().send(packetData, gameId), TelleFenSchemeVerifyData.class, ZtGameProfile.SchemePermVerifyResponse.class);
        // A disposed emitter gets no value; the error is only offered and is dropped once disposed.
        if (!observableEmitter.isDisposed()) {
            observableEmitter.onNext(response);
            return;
        }
        observableEmitter.tryOnError(new Throwable("emitter is dispose"));
    }
}
