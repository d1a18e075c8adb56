/*
 * Holds the home-page game bar settings from a GetGameHomeResponse protobuf, together with the
 * names and icons of its games taken from the local FrogGameInfoCache. parsePb copies the two
 * switches, the game ids, the more-icon and the jump type. It then sizes gameIcon and gameName to
 * match gameId, so index i in all three arrays refers to the same game. A game missing from the
 * cache keeps null at its index in both the name and icon arrays.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kwai.frog.game.combus.data.IPBParse;

import com.kuaishou.ztgame.config.nano.ZtGameAppConfig;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;

public class TelleFenHomeBoxInfo implements IPBParse<TelleFenHomeBoxInfo> {

    /**
     * 新手引导开关
     */
    @SerializedName("enableGuide")
    public boolean enableGuide;

    /**
     * 首页游戏栏开关
     */
    @SerializedName("enableHome")
    public boolean enableHome;

    @SerializedName("gameId")
    public String[] gameId;

    @SerializedName("moreIcon")
    public String moreIcon;

    @SerializedName("gameName")
    public String[] gameName;

    @SerializedName("gameIcon")
    public String[] gameIcon;

    @SerializedName("jumpType")
    public int jumpType;

    @Override
    public TelleFenHomeBoxInfo parsePb(Object... params) {
        // Only a GetGameHomeResponse as the first argument is parsed. Anything else returns null
        // and leaves the fields at their old values.
        if (params != null && params.length > 0 &&
                params[0] instanceof ZtGameAppConfig.GetGameHomeResponse) {
            ZtGameAppConfig.GetGameHomeResponse pb = (ZtGameAppConfig.GetGameHomeResponse) params[0];
            if (pb == null) {
                return null;
            }
            enableGuide = pb.enableGuide;
            enableHome = pb.enableHome;
            gameId = pb.gameId;
            moreIcon = pb.moreIcon;
            // Both arrays are rebuilt on every parse, so no entry from an earlier parse survives.
            // For example, three ids give two new arrays of length three, each starting with all
            // nulls.
            gameIcon = new String[gameId.length];
            gameName = new String[gameId.length];
            jumpType = pb.jumpType;
            for (int i = 0; i < gameId.length; i++) {
                // Name and icon are whatever the cache holds at parse time. A game that reaches
                // the cache later is only picked up on the next parse.
                FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameId[i]);
                if (gameInfo != null) {
                    gameIcon[i] = gameInfo.getGameIcon();
                    gameName[i] = gameInfo.getGameName();
                }
            }
            return this;
        }
        return null;
    }

    @Override
    public ArrayList<TelleFenHomeBoxInfo> parsePbArray(Object... params) {
        return null;
    }

    @Override
    public String toString() {
        return "TelleFenHomeBoxInfo{" +
                "enableGuide=" + enableGuide +
                ", enableHome=" + enableHome +
                ", gameId=" + Arrays.toString(gameId) +
                ", moreIcon='" + moreIcon + '\'' +
                ", gameName=" + Arrays.toString(gameName) +
                ", gameIcon=" + Arrays.toString(gameIcon) +
                '}';
    }
}
