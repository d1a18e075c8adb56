package com.velbeno.gifshow.widget.conflict.config.ug;

import ed.c_2;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Same shape as PopUGConfig plus an on/off switch, but the interval key is "intervalMin".
 */
public class WhiteListPopUGConfig implements Serializable {

    @c_2("isEnableControl")
    public boolean isEnableControl;

    @c_2("maxCount")
    public int dialogMaxShowCount;

    /**
     * Interval in minutes, read from "intervalMin" rather than "interval".
     */
    @c_2("intervalMin")
    public int dialogIntervalMin;

    @c_2("popMap")
    public HashMap<String, UGPopConfigItem> popConfigItem;


    public static class UGPopConfigItem implements Serializable {

        @c_2("startShowVV")
        public int startShowVV;

        @c_2("isEnableTimesLimit")
        public boolean isEnableTimeLimit;

    }

}
