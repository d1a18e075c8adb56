/*
 * Gson-mapped verification reply with a result code and an error message; isSuccess is true only
 * when result equals 1.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import com.google.gson.annotations.SerializedName;

public class MiniGameCertificateVerifyRsp {
    @SerializedName("result")
    public int result;
    @SerializedName("error_msg")
    public String errorMsg;

    public boolean isSuccess() {
        return result == 1;
    }
}
