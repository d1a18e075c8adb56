/*
 * Serializable Gson model of an ad info query reply: an integer result code and the ADInfo payload
 * under "data".
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ZtGameADInfoQueryResponse implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("data")
    public ADInfo mData;

}
