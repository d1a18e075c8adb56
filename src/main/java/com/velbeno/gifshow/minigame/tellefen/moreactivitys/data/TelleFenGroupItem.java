/*
 * Holds one game id and its tag image, filled from a GameGroupItem protobuf by parseFromPb. The
 * fields have no setters, so parseFromPb and Gson are the only ways shown to set them.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kuaishou.ztgame.hall.nano.ZtGameInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 组内的分组数据，包含游戏id和标签信息
 */
public class TelleFenGroupItem {

    /**
     * 该分组下包含的游戏id
     */
    @SerializedName("gameId")
    private String gameId;

    /**
     * 该分组下游戏对应的标签
     */
    @SerializedName("tagUrl")
    private String tagUrl;

    public String getGameId() {
        return gameId;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public static TelleFenGroupItem parseFromPb(ZtGameInfo.GameGroupItem pb) {
        if (pb == null) {
            return null;
        }

        TelleFenGroupItem groupItem = new TelleFenGroupItem();
        groupItem.gameId = pb.gameId;
        // The protobuf's tagImage field is stored as tagUrl, which is also the JSON key it is
        // written under.
        groupItem.tagUrl = pb.tagImage;

        return groupItem;
    }
}
