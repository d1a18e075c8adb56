/*
 * Result of a pay limit check: a code, a message and an alert flag. The two helpers read code 1 as
 * success and code 509 as uncertificated.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.google.gson.annotations.SerializedName;

public class TelleFenCheckPayLimitResult {
    @SerializedName("code")
    private int code = 0;
    @SerializedName("message")
    private String message = "";
    @SerializedName("isAlert")
    private boolean isAlert;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isAlert() {
        return isAlert;
    }

    public void setAlert(boolean alert) {
        isAlert = alert;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 1;
    }

    public boolean isUnCertificated() {
        return code == 509;
    }

    @Override
    public String toString() {
        return "TelleFenCheckPayLimitResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", isAlert=" + isAlert +
                '}';
    }
}
