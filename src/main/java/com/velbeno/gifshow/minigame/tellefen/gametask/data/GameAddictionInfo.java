/*
 * Gson-mapped payload read from the JSON keys type, message and game_left_time into an int, a
 * String and an int.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import com.google.gson.annotations.SerializedName;

public class GameAddictionInfo {
    @SerializedName("type")
    public int type;
    @SerializedName("message")
    public String message;
    @SerializedName("game_left_time")
    public int gameLeftTime;
}
