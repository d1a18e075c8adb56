/*
 * Gson-mapped task payload: a token string, an integer reward count and a long round id.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import com.google.gson.annotations.SerializedName;

public class MiniGameTaskInfo {
    @SerializedName("token")
    public String token;
    @SerializedName("rewardCount")
    public int rewardCount;
    @SerializedName("taskRoundId")
    public long taskRoundId;
}
