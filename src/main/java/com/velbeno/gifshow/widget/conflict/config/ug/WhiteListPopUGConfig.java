/*
 * Serializable model for the whitelist pop-up config, handled by WhiteListPopUGConfig$TypeAdapter
 * under the same JSON keys as its @SerializedName names.
 */
package com.velbeno.gifshow.widget.conflict.config.ug;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class WhiteListPopUGConfig implements Serializable {

    @SerializedName("isEnableControl")
    public boolean isEnableControl;

    @SerializedName("maxCount")
    public int dialogMaxShowCount;

    @SerializedName("intervalMin")
    public int dialogIntervalMin;

    @SerializedName("popMap")
    public HashMap<String, UGPopConfigItem> popConfigItem;


    /**
     * Must be Serializable so that the HashMap of items can be serialised along with the outer
     * object.
     */
    public static class UGPopConfigItem implements Serializable {

        @SerializedName("startShowVV")
        public int startShowVV;

        @SerializedName("isEnableTimesLimit")
        public boolean isEnableTimeLimit;

    }

}
