package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import annotation.c_2;

/**
 * Popup contents. coinCount stays 0 and the strings stay null unless assigned.
 */
public class MiniGameCoinPopupInfo {
    @c_2("icon")
    public String icon;
    @c_2("title")
    public String titleText;
    @c_2("description")
    public String descriptionInfo;
    @c_2("buttonText")
    public String buttonText;
    @c_2("coinCount")
    public int coinCount;
}
