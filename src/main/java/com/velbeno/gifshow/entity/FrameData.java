/*
 * A flat holder of frame timing metrics whose JSON keys are given by SerializedName. Most keys are
 * capitalized, but the timestamps and the big and small jank fields use lower camel case. Several
 * Java names differ from their keys, so renaming a field in code keeps the wire format, while
 * editing a key string changes it.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * JSON model read and written by FrameData$TypeAdapter.
 */
public class FrameData {
    /**
     * Durations and rates are floats, and counts are ints.
     */
    @SerializedName("AnimationDuration")
    public float animationDuration;
    @SerializedName("NewFPS")
    public float newFPS;
    @SerializedName("PerFrameJankyRate")
    public float perFrameJankyRate;
    @SerializedName("TotalFrameCount")
    public int totalFrameCount;
    @SerializedName("InputHandlingDuration")
    public float inputHandlingDuration;
    @SerializedName("SyncDuration")
    public float syncDuration;
    /**
     * Keys are strings and values are doubles, unlike the integer values of histogram.
     */
    @SerializedName("JankRateHistogram")
    public Map<String, Double> jankRateHistogram;
    @SerializedName("Histogram")
    public Map<String, Integer> histogram;
    @SerializedName("LayoutMeasureDuration")
    public float layoutMeasureDuration;
    /**
     * The key is endTimestamp, although the field is named endTime.
     */
    @SerializedName("endTimestamp")
    public long endTime;
    @SerializedName("FrameDeadlineMissed")
    public int frameDeadlineMissed;
    /**
     * The key is startTimestamp, although the field is named startTime.
     */
    @SerializedName("startTimestamp")
    public long startTime;
    @SerializedName("Percent90Frame")
    public float percent90Frame;
    /**
     * The key starts with a lower-case letter, unlike most keys here.
     */
    @SerializedName("bigJankCount")
    public int bigJankCount;
    @SerializedName("Percent95Frame")
    public float percent95Frame;
    @SerializedName("FPS")
    public float fps;
    /**
     * The key is spelled CostumJsonString, and the field named extra holds a raw string, not
     * parsed JSON.
     */
    @SerializedName("CostumJsonString")
    public String extra;
    /**
     * The key Scene maps to the field named section.
     */
    @SerializedName("Scene")
    public String section;
    @SerializedName("Percent99Frame")
    public float percent99Frame;
    @SerializedName("JankyFrameCount")
    public int jankyFrameCount;
    @SerializedName("RefreshRateInterval")
    public float refreshRateInterval;
    @SerializedName("RefreshRate")
    public int refreshRate;
    @SerializedName("SlowIssueDrawCommands")
    public int slowIssueDrawCommands;
    @SerializedName("UnknownDelayDuration")
    public float unknownDelayDuration;
    @SerializedName("bigJankDuration")
    public float bigJankDuration;
    @SerializedName("Percent50Frame")
    public float percent50Frame;
    @SerializedName("CommandIssueDuration")
    public float commandIssueDuration;
    @SerializedName("JankyFrameRate")
    public float jankyFrameRate;
    @SerializedName("MissVsyncCount")
    public int missVsyncCount;
    @SerializedName("SlowUIThread")
    public int slowUIThread;
    @SerializedName("HighInputLatency")
    public int highInputLatency;
    @SerializedName("smallJankDuration")
    public float smallJankDuration;
    @SerializedName("DrawDuration")
    public float drawDuration;
    @SerializedName("SwapBuffersDuration")
    public float swapBuffersDuration;
    @SerializedName("smallJankCount")
    public int smallJankCount;
}
