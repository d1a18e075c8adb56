/*
 * Holds four hardware encoding settings, keyed in JSON by their own field names.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by HwEncodeConfig$TypeAdapter.
 */
public class HwEncodeConfig {
    /**
     * The key keeps the spelling minAligment, which matches the field name.
     */
    @SerializedName("minAligment")
    public int minAligment;
    @SerializedName("minProfile")
    public int minProfile;
    @SerializedName("minEncodeSpeed")
    public double minEncodeSpeed;
    @SerializedName("supportBenchmarkResult")
    public boolean supportBenchmarkResult;
}
