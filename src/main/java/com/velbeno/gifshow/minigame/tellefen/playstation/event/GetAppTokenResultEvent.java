/*
 * Holds the result of an app token request: the token, an error code and an error message, which
 * Gson maps to app_token, error_code and error_msg. No setters are declared; the constructor sets
 * all three fields and the getters read them back.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.google.gson.annotations.SerializedName;

public class GetAppTokenResultEvent {

    @SerializedName("app_token")
    private String appToken;

    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("error_msg")
    private String errorMsg;

    public String getAppToken() {
        return appToken;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public GetAppTokenResultEvent(String appToken, int errorCode, String errorMsg) {
        this.appToken = appToken;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
