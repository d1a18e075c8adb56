/*
 * Gson model of a popup response: a code, a message and a data block. The data block holds
 * nextRequestTime and a list of popup items, each with a bundle id, a module id, a scene number, a
 * countdown in seconds and a free-form data payload.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiniGamePopUpInfo {
    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public MiniGamePopUpData data;
    @SerializedName("msg")
    public String msg;

    public static class MiniGamePopUpData {
        @SerializedName("nextRequestTime")
        public long nextRequestTime;
        @SerializedName("popups")
        public List<MiniGamePopupItem> popups;

        @Override
        public String toString() {
            return "MiniGamePopUpData{" +
                    "nextRequestTime=" + nextRequestTime +
                    ", popups=" + popups +
                    '}';
        }
    }

    public static class MiniGamePopupItem {
        @SerializedName("bundleId")
        public String bundleId;
        @SerializedName("countdownSec")
        public int countdownSec;
        /**
         * Declared as Object, so Gson fills it with whatever JSON value arrives; a JSON object
         * becomes a generic map tree, not a typed class.
         */
        @SerializedName("data")
        public Object data;
        @SerializedName("moduleId")
        public String moduleId;
        @SerializedName("scene")
        public int scene;

        @Override
        public String toString() {
            // countdownSec is not part of this text.
            return "MiniGamePopupItem{" +
                    "bundleId='" + bundleId + '\'' +
                    ", moduleId='" + moduleId + '\'' +
                    ", scene=" + scene +
                    ", data='" + data + '\'' +
                    '}';
        }
    }
}
