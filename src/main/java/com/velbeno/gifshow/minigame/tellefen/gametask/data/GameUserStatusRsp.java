/*
 * Gson-mapped status response carrying a result code, an interval and nested addiction info.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import com.google.gson.annotations.SerializedName;

public class GameUserStatusRsp {
    @SerializedName("result")
    public int result;
    @SerializedName("interval")
    public int interval;
    @SerializedName("addiction")
    public GameAddictionInfo addiction;

    /**
     * Only a result of exactly 1 is success; a missing field leaves Gson's default of 0, which
     * counts as failure.
     */
    public boolean isSuccess() {
        return result == 1;
    }
}
