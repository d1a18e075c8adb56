package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import annotation.c_2;

/**
 * Styling and timing for the task widget. The colours are kept as strings, so parsing them is left
 * to the code that reads them.
 */
public class MiniGameWidgetParam {
    @c_2("taskId")
    public long taskId;
    @c_2("widgetIconUrl")
    public String widgetIconUrl;
    /**
     * taskRoundInterval and widgetExpireTime are longs, and their units are fixed by whoever reads
     * them.
     */
    @c_2("taskRoundInterval")
    public long taskRoundInterval;
    @c_2("widgetRewardCoinText")
    public String widgetRewardCoinText;
    @c_2("widgetRewardCoinTextColor")
    public String widgetRewardCoinTextColor;
    @c_2("widgetProgressBarColor")
    public String widgetProgressBarColor;
    @c_2("widgetProgressBackgroundColor")
    public String widgetProgressBackgroundColor;
    @c_2("widgetBackGroundColor")
    public String widgetBackGroundColor;
    @c_2("widgetLinkUrl")
    public String widgetLinkUrl;
    @c_2("widgetCheckValue")
    public int widgetCheckValue;
    @c_2("widgetNoticeAnimIconUrl")
    public String widgetNoticeAnimIconUrl;
    @c_2("widgetCompleteAnimIconUrl")
    public String widgetCompleteAnimIconUrl;
    @c_2("toast")
    public String toastText;
    @c_2("widgetExpireTime")
    public long widgetExpireTime;
}
