/*
 * Holds publish settings as plain public fields that the JSON adapter fills by the keys named
 * below.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by PublishConfig$TypeAdapter.
 */
public class PublishConfig {
    @SerializedName("preUpload")
    public boolean mPreUpload;
    @SerializedName("uploadType")
    public int mUploadType;
    @SerializedName("useFragmentExport")
    public boolean mUseFragmentExport;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    @SerializedName("rickonConfig")
    public String mRickonConfig;
}
