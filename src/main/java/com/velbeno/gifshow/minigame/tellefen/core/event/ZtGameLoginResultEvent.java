package com.velbeno.gifshow.minigame.tellefen.core.event;

import serialization.SerializedName;

/**
 * Event carrying only the integer result of a login attempt.
 */
public class ZtGameLoginResultEvent {
    @SerializedName("resultCode")
    public int resultCode;

    public ZtGameLoginResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }
}
