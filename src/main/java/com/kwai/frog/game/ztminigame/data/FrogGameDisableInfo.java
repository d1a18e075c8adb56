/*
 * Carries three strings (disableTips, guideActionScheme and guideButtonText) and converts them to
 * and from the protobuf ZtGameInfo.GameDisableInfo message. parseFromPb copies the strings into a
 * new object and writes a debug log line built from toString. toGameDisableInfo copies them back
 * into a new message.
 */
package com.kwai.frog.game.ztminigame.data;

import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.combus.log.ZtGameLog;

import com.google.gson.annotations.SerializedName;

public class FrogGameDisableInfo {
    @SerializedName("disableTips")
    public String disableTips;

    @SerializedName("guideActionScheme")
    public String guideActionScheme;

    @SerializedName("guideButtonText")
    public String guideButtonText;

    /**
     * Used by the debug log in parseFromPb. A null field prints as the text null inside the
     * quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FrogGameDisableInfo{");
        sb.append("disableTips='").append(disableTips).append('\'');
        sb.append(", guideButtonText='").append(guideButtonText).append('\'');
        sb.append(", guideActionScheme='").append(guideActionScheme).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Null in, null out. Every successful parse writes one debug log line containing all three
     * strings.
     */
    public static FrogGameDisableInfo parseFromPb(ZtGameInfo.GameDisableInfo gameDisableInfo) {
        if (gameDisableInfo == null) {
            return null;
        }
        FrogGameDisableInfo disableInfo = new FrogGameDisableInfo();
        disableInfo.disableTips = gameDisableInfo.disableTips;
        disableInfo.guideActionScheme = gameDisableInfo.guideActionScheme;
        disableInfo.guideButtonText = gameDisableInfo.guideButtonText;
        ZtGameLog.d("FrogGameDisableInfo","parseFromPb: "+disableInfo);
        return disableInfo;
    }

    /**
     * Returns null for null input, so callers must handle the absent case before sending the
     * message.
     */
    public static ZtGameInfo.GameDisableInfo toGameDisableInfo(FrogGameDisableInfo disableInfo) {
        if (disableInfo == null) {
            return null;
        }
        ZtGameInfo.GameDisableInfo gameDisableInfo = new ZtGameInfo.GameDisableInfo();
        gameDisableInfo.disableTips = disableInfo.disableTips;
        gameDisableInfo.guideActionScheme = disableInfo.guideActionScheme;
        gameDisableInfo.guideButtonText = disableInfo.guideButtonText;
        return gameDisableInfo;
    }



}
