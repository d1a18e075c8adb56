/*
 * Parameters to start a vibration in a room. They hold a timing array, whose reference is kept as
 * passed, and a strong-vibration flag that has no getter.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

// 开始震动播放
public class VibrateStartParams {
    public String getRoomId() {
        return roomId;
    }
    public long[] getTimeConfig() {
        return timeConfig;
    }
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("timeConfig")
    private long[] timeConfig;
    @SerializedName("isStrong")
    private boolean isStrong;
    public VibrateStartParams(String roomId, long[]timeConfig, boolean isStrong) {
        this.roomId = roomId;
        this.timeConfig = timeConfig;
        this.isStrong = isStrong;
    }
}
