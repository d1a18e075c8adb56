/*
 * Describes one device tied to the account as plain public fields filled by JSON key.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by TrustDeviceInfo$TypeAdapter.
 */
public class TrustDeviceInfo {
    @SerializedName("deviceName")
    public String mDeviceName;
    @SerializedName("id")
    public String mId;
    @SerializedName("osVersion")
    public String mOSVersion;
    /**
     * The key is "deviceMod", not "deviceModel".
     */
    @SerializedName("deviceMod")
    public String mDeviceModel;
    /**
     * Read from "currentDevice".
     */
    @SerializedName("currentDevice")
    public boolean mIsCurrentDevice;
}
