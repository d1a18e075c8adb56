/*
 * Holds a centre point (centerX, centerY) and a validity flag, which Gson maps to the JSON keys of
 * the same names through SerializedName. The getters and setters only read and write these fields.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.google.gson.annotations.SerializedName;

public class MiniGameApkFloatLocation {
    @SerializedName("centerX")
    private int centerX;
    @SerializedName("centerY")
    private int centerY;
    @SerializedName("isValid")
    private boolean isValid;

    public int getCenterX() {
        return centerX;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}
