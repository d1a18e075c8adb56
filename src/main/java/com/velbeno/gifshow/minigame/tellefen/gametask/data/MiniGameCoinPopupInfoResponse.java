/*
 * Gson wrapper that pairs a result code with the nested coin popup content found under the data
 * key.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import com.google.gson.annotations.SerializedName;

public class MiniGameCoinPopupInfoResponse {
    @SerializedName("result")
    public int result;
    @SerializedName("data")
    public MiniGameCoinPopupInfo data;
}
