/*
 * Holds counts and a switch that Gson reads from JSON. Field names match their keys, and absent
 * keys leave 0 or false.
 */
package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by SlideFollowPymkConfig$TypeAdapter.
 */
public class SlideFollowPymkConfig {
    @SerializedName("continuousPlayCount")
    public int continuousPlayCount;
    @SerializedName("totalPlayCount")
    public int totalPlayCount;
    @SerializedName("enterFollowCount")
    public int enterFollowCount;
    @SerializedName("enableShow")
    public boolean enableShow;
}
