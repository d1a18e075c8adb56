/*
 * Gson-mapped set of widget settings: a task id, icon and animation URLs, several color values, a
 * link URL, a check value, a toast text and two long timing values. All colors arrive as raw
 * strings, so whoever reads these fields must parse them. Every field name except toastText
 * matches its JSON key.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import com.google.gson.annotations.SerializedName;

public class MiniGameWidgetParam {
    @SerializedName("taskId")
    public long taskId;
    @SerializedName("widgetIconUrl")
    public String widgetIconUrl;
    @SerializedName("taskRoundInterval")
    public long taskRoundInterval;
    @SerializedName("widgetRewardCoinText")
    public String widgetRewardCoinText;
    @SerializedName("widgetRewardCoinTextColor")
    public String widgetRewardCoinTextColor;
    @SerializedName("widgetProgressBarColor")
    public String widgetProgressBarColor;
    @SerializedName("widgetProgressBackgroundColor")
    public String widgetProgressBackgroundColor;
    @SerializedName("widgetBackGroundColor")
    public String widgetBackGroundColor;
    @SerializedName("widgetLinkUrl")
    public String widgetLinkUrl;
    @SerializedName("widgetCheckValue")
    public int widgetCheckValue;
    @SerializedName("widgetNoticeAnimIconUrl")
    public String widgetNoticeAnimIconUrl;
    @SerializedName("widgetCompleteAnimIconUrl")
    public String widgetCompleteAnimIconUrl;
    /**
     * The JSON key is toast, not toastText, so a rename here must keep the annotation.
     */
    @SerializedName("toast")
    public String toastText;
    @SerializedName("widgetExpireTime")
    public long widgetExpireTime;
}
