/*
 * Holds the text, icon and action of an install-guide prompt from a MvApkGetResponse protobuf.
 * parsePb copies the response fields. As a side effect, it also saves nextRequestTime to the
 * DynamicTabsConfig preferences under key_mv_apk_next_time, so the value outlives this object.
 * parsePb does not fill iconPath.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kwai.frog.game.combus.data.IPBParse;

import com.kuaishou.ztgame.config.nano.ZtGameAppConfig;

import com.google.gson.annotations.SerializedName;

import config.DynamicTabsConfig;

import java.util.ArrayList;

public class TelleFenMvApkGuideInfo implements IPBParse<TelleFenMvApkGuideInfo> {

    @SerializedName("notifyEnable")
    public boolean notifyEnable;
    @SerializedName("gameName")
    public String gameName;
    @SerializedName("iconPath")
    public String iconPath;
    @SerializedName("gameIcon")
    public String gameIcon;
    @SerializedName("title")
    public String title;
    @SerializedName("buttonText")
    public String buttonText;
    @SerializedName("nextRequestTime")
    public long nextRequestTime;
    @SerializedName("mvApkInfoAction")
    public String mvApkInfoAction;
    @SerializedName("mvApkPackageName")
    public String mvApkPackageName;

    @Override
    public TelleFenMvApkGuideInfo parsePb(Object... params) {
        if (params != null && params.length > 0 &&
                params[0] instanceof ZtGameAppConfig.MvApkGetResponse) {
            ZtGameAppConfig.MvApkGetResponse pb = (ZtGameAppConfig.MvApkGetResponse) params[0];
            if (pb == null) {
                return null;
            }
            notifyEnable = pb.notifyEnable;
            nextRequestTime = pb.nextRequestTime;
            gameName = pb.gameName;
            gameIcon = pb.gameIcon;
            title = pb.title;
            buttonText = pb.buttonText;
            mvApkInfoAction = pb.mvApkInfoAction;
            mvApkPackageName = pb.mvApkPackageName;
            // apply() updates the in-memory preferences at once and writes them to disk
            // asynchronously. Each parse overwrites the stored time with the value just received,
            // whether it is larger or smaller.
            DynamicTabsConfig.getPreferences().edit().putLong("key_mv_apk_next_time", nextRequestTime).apply();
            return this;
        }
        return null;
    }

    @Override
    public ArrayList<TelleFenMvApkGuideInfo> parsePbArray(Object... params) {
        return null;
    }
}
