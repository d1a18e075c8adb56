/*
 * Holds the result of a service token request: the token, an error code and an error message,
 * which Gson maps to service_token, error_code and error_msg. The constructor sets all three
 * fields, and the class exposes them only through getters.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.google.gson.annotations.SerializedName;

public class OnGetTokenEvent {

    @SerializedName("service_token")
    private String serviceToken;

    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("error_msg")
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public OnGetTokenEvent(String serviceToken, int errorCode, String errorMsg) {
        this.serviceToken = serviceToken;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
