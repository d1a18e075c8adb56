/*
 * Plain Gson container for a response with a numeric code, a message and a data payload kept as a
 * string. toString prints the code and message but leaves out data.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.google.gson.annotations.SerializedName;

public class TelleFenResponsePacketData {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public String data;

    @Override
    public String toString() {
        return "TelleFenResponsePacketData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
