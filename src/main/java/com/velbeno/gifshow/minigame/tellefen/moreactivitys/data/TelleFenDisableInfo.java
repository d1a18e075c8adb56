/*
 * Converts a game disable message, made of tips text, guide button text and a guide action scheme,
 * between the protobuf ZtGameInfo.GameDisableInfo and this Gson model, in both directions.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.combus.log.ZtGameLog;

public class TelleFenDisableInfo {
    @SerializedName("disableTips")
    public String disableTips;
    @SerializedName("guideActionScheme")
    public String guideActionScheme;
    @SerializedName("guideButtonText")
    public String guideButtonText;

    @Override
    public String toString() {
        return "TelleFenDisableInfo{" +
                "disableTips='" + disableTips + '\'' +
                ", guideButtonText='" + guideButtonText + '\'' +
                ", guideActionScheme='" + guideActionScheme + '\'' +
                '}';
    }

    /**
     * Returns null for null input. Otherwise it copies the three fields into a new object and logs
     * the source message at debug level.
     */
    public static TelleFenDisableInfo parseFromPb(ZtGameInfo.GameDisableInfo exit) {
        if (exit == null) {
            return null;
        }

        TelleFenDisableInfo res = new TelleFenDisableInfo();
        res.disableTips = exit.disableTips;
        res.guideActionScheme = exit.guideActionScheme;
        res.guideButtonText = exit.guideButtonText;
        ZtGameLog.d("TelleFenDisableInfo", "parseFromPb: " + exit);
        return res;
    }

    public static ZtGameInfo.GameDisableInfo toGameDisableInfo(TelleFenDisableInfo info) {
        if (info == null) {
            return null;
        }

        // Builds a new protobuf message on each call, so changes to it do not affect the source
        // object. A round trip through both methods gives back the same three values.
        ZtGameInfo.GameDisableInfo res = new ZtGameInfo.GameDisableInfo();
        res.disableTips = info.disableTips;
        res.guideActionScheme = info.guideActionScheme;
        res.guideButtonText = info.guideButtonText;
        return res;
    }
}
