/*
 * Plain holder for one settings row: an item type, an action type and a display name, all set by
 * the constructor.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

public class TelleFenSettingItemData {

    public int mItemType;

    public int mActionType;

    public String mName;

    public TelleFenSettingItemData(int itemType, int actionType, String name) {
        this.mItemType = itemType;
        this.mActionType = actionType;
        this.mName = name;
    }
}
