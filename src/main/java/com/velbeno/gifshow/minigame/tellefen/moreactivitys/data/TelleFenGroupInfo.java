/*
 * Builds a group of game entries from a GameGroupInfo protobuf. It keeps each item that
 * TelleFenGroupItem.parseFromPb turns into a non-null entry, in the order the protobuf gives them.
 * The rank is not read from the protobuf; callers set it afterwards through setRank.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kuaishou.ztgame.hall.nano.ZtGameInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 组数据
 */
public class TelleFenGroupInfo {

    /**
     * 组内包含的分组数据
     */
    @SerializedName("groupItemList")
    private List<TelleFenGroupItem> groupItemList = new ArrayList<>();

    @SerializedName("rank")
    private int rank;

    public List<TelleFenGroupItem> getGroupItemList() {
        // Returns the live list, so changes the caller makes to it show up in this group.
        return groupItemList;
    }

    public int getRank() {
        return rank;
    }

    private void addGroupItem(TelleFenGroupItem item) {
        groupItemList.add(item);
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public static TelleFenGroupInfo parseFromPb(ZtGameInfo.GameGroupInfo pb) {
        if (pb == null) {
            return null;
        }
        TelleFenGroupInfo info = new TelleFenGroupInfo();
        // A null or empty item array gives a group with an empty list rather than a null group.
        if (pb.item != null && pb.item.length > 0) {
            for (ZtGameInfo.GameGroupItem item : pb.item) {
                TelleFenGroupItem groupItem = TelleFenGroupItem.parseFromPb(item);
                if (groupItem != null) {
                    info.addGroupItem(groupItem);
                }
            }
        }
        return info;
    }
}
