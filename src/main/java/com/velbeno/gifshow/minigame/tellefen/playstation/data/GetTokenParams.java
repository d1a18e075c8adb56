/*
 * Wraps one sid string. It is public and also exposed through getSid.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

public class GetTokenParams {

    public String getSid() {
        return sid;
    }

    @SerializedName("sid")
    public String sid;

    public GetTokenParams(String sid) {
        this.sid = sid;
    }
}
