/*
 * Parameters for playing a sound effect: looping, room, sound path, background flag, start time
 * and game scene. The constructors set the fields in layers, and gameScene is set only through its
 * setter.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

public class PlayEffectParams {
    /**
     * The JSON key is "loopback", not the Java name isLoop.
     */
    @SerializedName("loopback")
    public boolean isLoop;
    @SerializedName("roomId")
    public String roomId;
    @SerializedName("soundpath")
    public String soundpath;
    @SerializedName("isBackground")
    public boolean isBackground;
    @SerializedName("startTime")
    public int startTime;
    @SerializedName("gameScene")
    public int gameScene;

    public PlayEffectParams() {
    }

    public void setGameScene(int gameScene) {
        this.gameScene = gameScene;
    }

    /**
     * startTime and gameScene stay at 0 here. The five-argument form chains to this constructor
     * and then sets startTime.
     */
    public PlayEffectParams(boolean isLoop, String roomId, String soundpath, boolean isBackground) {
        this.isLoop = isLoop;
        this.roomId = roomId;
        this.soundpath = soundpath;
        this.isBackground = isBackground;
    }

    public PlayEffectParams(boolean isLoop, String roomId, String soundpath, boolean isBackground, int startTime) {
        this(isLoop, roomId, soundpath, isBackground);
        this.startTime = startTime;
    }
}
