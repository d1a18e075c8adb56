/*
 * Holds a game's developer name, description and update time, kept as the string that arrives. The
 * fields are filled by Gson from JSON or by parsePb from a ZtGameProfile.GetGameAboutResponse.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kwai.frog.game.combus.data.IPBParse;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.ztgame.profile.nano.ZtGameProfile;

import java.util.ArrayList;

public class TelleFenAboutInfo implements IPBParse<TelleFenAboutInfo> {
    @SerializedName("developerName")
    public String developerName;
    @SerializedName("appDesc")
    public String appDesc;
    @SerializedName("updateTime")
    public String updateTime;
    @Override
    public TelleFenAboutInfo parsePb(Object... objects) {
        // On a match, all three fields are overwritten and this instance is returned. Any other
        // first argument returns null and leaves the fields unchanged.
        if (objects != null && objects.length > 0 && objects[0] instanceof ZtGameProfile.GetGameAboutResponse) {
            ZtGameProfile.GetGameAboutResponse about = (ZtGameProfile.GetGameAboutResponse) objects[0];
            developerName = about.developerName;
            appDesc = about.appDesc;
            updateTime = about.updateTime;
            return this;
        }
        return null;
    }

    @Override
    public ArrayList<TelleFenAboutInfo> parsePbArray(Object... objects) {
        return null;
    }
}
