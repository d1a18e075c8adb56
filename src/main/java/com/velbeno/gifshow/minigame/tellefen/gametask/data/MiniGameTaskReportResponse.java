/*
 * Gson-mapped report reply that holds only a result code and a msg string.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import com.google.gson.annotations.SerializedName;

public class MiniGameTaskReportResponse {
    @SerializedName("result")
    public int result;
    @SerializedName("msg")
    public String msg;
}
