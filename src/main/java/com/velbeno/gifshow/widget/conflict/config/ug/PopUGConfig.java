/*
 * Serializable model for the pop-up frequency config described below, read and written by
 * NewPopUGConfig$TypeAdapter under the same JSON keys.
 */
package com.velbeno.gifshow.widget.conflict.config.ug;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * {
 *     "maxCount": //全局可弹窗限制，弹窗频控dialogMaxShowCount
 *     "interval": //两个弹窗的间隔时间（分钟），弹窗频控dialogIntervalMin
 *     "popMap":{ //key：某一弹窗，value：该弹窗配置
 *          "...":
 *          {
 *              "startShowVV":   // 开始可以展示的累积播放量
 *              "isEnableTimesLimit": // 该类弹窗是否受到次数限制，(默认false)
 *          }
 *     }
 * }
 */
public class PopUGConfig implements Serializable {
    @SerializedName("maxCount")
    public int dialogMaxShowCount;

    @SerializedName("interval")
    public int dialogIntervalMin;

    /**
     * Stays null when "popMap" is absent, since no default map is created.
     */
    @SerializedName("popMap")
    public HashMap<String, UGPopConfigItem> popConfigItem;

    public static class UGPopConfigItem implements Serializable {

        @SerializedName("startShowVV")
        public int startShowVV;

        /**
         * The JSON key has "Times"; the field name does not.
         */
        @SerializedName("isEnableTimesLimit")
        public boolean isEnableTimeLimit;

    }
}
