/*
 * Event holding only the sequence id of a payment in progress. It is serialized under the key
 * "uniqueSeq".
 */
package com.velbeno.gifshow.minigame.tellefen.pay;

import com.google.gson.annotations.SerializedName;

public class TelleFenInPayingEvent {
    public String getUniqueSeq() {
        return uniqueSeq;
    }

    @SerializedName("uniqueSeq")
    private String uniqueSeq;

    public TelleFenInPayingEvent(String uniqueSeq) {
        this.uniqueSeq = uniqueSeq;
    }
}
