/*
 * Encode settings for photo movie transitions: 720 by 1280, 8_000_000 bitrate and gop 150 unless
 * JSON overrides them.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
public class PhotoMovieTransitionEncodeConfig {

    @SerializedName("width")
    private int mWidth = 720;

    @SerializedName("height")
    private int mHeight = 1280;

    /**
     * Unlike size, bitrate and gop are public fields with no accessors.
     */
    @SerializedName("videoBitrate")
    public int videoBitrate = 8_000_000;

    @SerializedName("gopSize")
    public int videoGopSize = 150;

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * No validation, so zero or negative sizes are stored as given.
     */
    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }
}
