/*
 * Carries one result code, whose JSON key Gson fixes as resultCode through SerializedName.
 */
package com.velbeno.gifshow.minigame.tellefen.core.event;

import com.google.gson.annotations.SerializedName;

public class ZtGameLoginResultEvent {
    @SerializedName("resultCode")
    public int resultCode;

    public ZtGameLoginResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }
}
