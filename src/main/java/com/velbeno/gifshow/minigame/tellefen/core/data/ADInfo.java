/*
 * Serializable Gson model of an ad query's payload: the game id, the publisher id and the ADData
 * entries for the game's ad slots.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ADInfo implements Serializable {
    @SerializedName("gameId")
    public String gameId = "";
    @SerializedName("publisherId")
    public int publisherId;
    // 对应的广告位信息
    @SerializedName("adContents")
    public List<ADData> adContents;

}
