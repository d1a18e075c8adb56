/*
 * Carries two flags, show_home and show_widget, filled either by Gson from JSON or by parsePb from
 * a ZtGameAppConfig.GameConfigResponse.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kwai.frog.game.combus.data.IPBParse;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.ztgame.config.nano.ZtGameAppConfig;

import java.util.ArrayList;

public class MiniGameConfigInfo implements IPBParse<MiniGameConfigInfo> {
    @SerializedName("show_home")
    public boolean showHome;
    @SerializedName("show_widget")
    public boolean showWidget;

    @Override
    public MiniGameConfigInfo parsePb(Object... objects) {
        // Only the first argument is read. A null or empty array, or a first argument of any other
        // type, returns null and leaves both flags untouched.
        if (objects != null && objects.length > 0 && objects[0] instanceof ZtGameAppConfig.GameConfigResponse) {
            ZtGameAppConfig.GameConfigResponse response = (ZtGameAppConfig.GameConfigResponse) objects[0];
            showHome = response.showHome;
            showWidget = response.showWidget;
            // Returns this same instance, so parsePb fills the object it is called on instead of
            // creating a new one.
            return this;
        }
        return null;
    }

    @Override
    public ArrayList<MiniGameConfigInfo> parsePbArray(Object... objects) {
        return null;
    }
}
