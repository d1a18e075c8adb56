/*
 * Carries decoder settings as strings that default to "sw", "sw" and "false". JSON overwrites only
 * the keys it contains, and the getters and setters read and write the same fields.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
public class EditorSdkDecodeConfig {

    @SerializedName("tvdType")
    private String mTvdType = "sw";

    @SerializedName("cvdType")
    private String mCvdType = "sw";

    /**
     * Kept as a String rather than a boolean, so callers compare text, and a setter can store
     * null.
     */
    @SerializedName("cvdCacheOn")
    private String mCvdCacheOn = "false";

    public String getCvdCacheOn() {
        return mCvdCacheOn;
    }

    public String getCvdType() {
        return mCvdType;
    }

    public String getTvdType() {
        return mTvdType;
    }

    public void setCvdCacheOn(String cvdCacheOn) {
        mCvdCacheOn = cvdCacheOn;
    }

    public void setCvdType(String cvdType) {
        mCvdType = cvdType;
    }

    public void setTvdType(String tvdType) {
        mTvdType = tvdType;
    }
}
