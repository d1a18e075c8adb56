/*
 * Holds watermark video encode settings: output size, two x264 option strings, a preset, bitrate,
 * gop and two feature flags. Every field has a public default that JSON may override, and toString
 * prints most of them for logging.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
public class WatermarkEncodeConfig {
    public WatermarkEncodeConfig() {
    }

    @SerializedName("width")
    public int mWidth = 720;

    @SerializedName("height")
    public int mHeight = 1280;

    /**
     * x264 options are written as colon-separated key=value pairs. Replacing this string through
     * JSON swaps the whole set, so there is no per-key merge with these defaults.
     */
    @SerializedName("x264Params")
    public String mX264Params =
            "cabac=1:mixed-refs=0:rc-lookahead=10:ref=1:subme=2:trellis=0:weightp=1:" +
                    "crf=15:qpmin=0:qpmax=69:merange=16:me=hex:scenecut=40:ipratio=1.4:" +
                    "qcomp=0.6:keyint=250:bframes=3:open-gop=0:vbv_maxrate=5000:vbv_bufsize=10000:" +
                    "threads=6:mbtree=1:analyse=i4x4,i8x8,p8x8,b8x8";

    /**
     * Differs from mX264Params in these keys: rc-lookahead, scenecut and mbtree are 0, b-adapt=0
     * is added, and vbv_maxrate and vbv_bufsize are dropped.
     */
    @SerializedName("x264ParamsReuse2")
    public String mX264ParamsReuse2 =
            "cabac=1:mixed-refs=0:rc-lookahead=0:ref=1:subme=2:trellis=0:weightp=1:" +
                    "crf=15:qpmin=0:qpmax=69:merange=16:me=hex:scenecut=0:ipratio=1.4:" +
                    "qcomp=0.6:keyint=250:bframes=3:open-gop=0:" +
                    "threads=6:mbtree=0:b-adapt=0:analyse=i4x4,i8x8,p8x8,b8x8";

    @SerializedName("x264Preset")
    public String mX264Preset = "veryfast";

    /**
     * Stored as long here, while the other encode configs use int for bitrate.
     */
    @SerializedName("videoBitrate")
    public long videoBitrate = 8_000_000L;

    @SerializedName("videoGopSize")
    public int videoGopSize = 150;

    /**
     * Both flags default to false when the JSON omits them.
     */
    @SerializedName("supportSoftReuse")
    public boolean supportSoftReuse;

    @SerializedName("supportCAPE")
    public boolean supportCAPE;

    /**
     * Quotes the string fields with single quotes so empty or spaced values stay visible in logs.
     */
    @Override
    public String toString() {
        return "WatermarkEncodeConfig{" +
                "mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mX264Params='" + mX264Params + '\'' +
                ", mX264Preset='" + mX264Preset + '\'' +
                ", videoBitrate=" + videoBitrate +
                ", videoGopSize=" + videoGopSize +
                ", supportSoftReuse=" + supportSoftReuse +
                ", supportCAPE=" + supportCAPE +
                '}';
    }
}
