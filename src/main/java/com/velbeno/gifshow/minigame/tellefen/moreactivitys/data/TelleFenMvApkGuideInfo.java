package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import parser.RequestHostInfo;

import com.kuaishou.ztgame.config.nano.ZtGameAppConfig;

import ed.c_2;

import config.DynamicTabsConfig;

import java.util.ArrayList;

public class TelleFenMvApkGuideInfo implements RequestHostInfo<TelleFenMvApkGuideInfo> {

    @c_2("notifyEnable")
    public boolean notifyEnable;
    @c_2("gameName")
    public String gameName;
    /**
     * iconPath is never set while parsing, only gameIcon is.
     */
    @c_2("iconPath")
    public String iconPath;
    @c_2("gameIcon")
    public String gameIcon;
    @c_2("title")
    public String title;
    @c_2("buttonText")
    public String buttonText;
    @c_2("nextRequestTime")
    public long nextRequestTime;
    @c_2("mvApkInfoAction")
    public String mvApkInfoAction;
    @c_2("mvApkPackageName")
    public String mvApkPackageName;

    @Override
    public TelleFenMvApkGuideInfo parsePb(Object... params) {
        // Only an MvApkGetResponse in the first argument is parsed; otherwise null is returned
        // with no side effects.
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
            // Parsing also persists nextRequestTime under "key_mv_apk_next_time"; apply() writes
            // asynchronously, so a read right after may still see the old value on disk.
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
