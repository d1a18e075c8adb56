/*
 * Gson wrapper that carries a result code, a msg string and nested task info under the data key.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import com.google.gson.annotations.SerializedName;

public class MiniGameTaskResponse {
    @SerializedName("result")
    public int result;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public MiniGameTaskInfo data;
}
