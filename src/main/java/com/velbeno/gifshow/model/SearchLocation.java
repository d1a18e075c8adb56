package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by SearchLocation$TypeAdapter.
 */
public class SearchLocation {
    @SerializedName("photoCount")
    public long mPhotoCount;
    @SerializedName("geoDesc")
    public String mGeoDesc;
    @SerializedName("icon")
    public String mIcon;
    @SerializedName("geoDescHighlight")
    public String mGeoDescHighlight;
    @SerializedName("locationHighlight")
    public String mLocationHighlight;
    @SerializedName("locationId")
    public long mLocationId;
    @SerializedName("location")
    public String mLocation;
}
