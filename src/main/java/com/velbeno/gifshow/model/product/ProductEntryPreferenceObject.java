package com.velbeno.gifshow.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by ProductEntryPreferenceObject$TypeAdapter.
 */
public class ProductEntryPreferenceObject {
    @SerializedName("photoMovieBucketSupport")
    public boolean shown;
    @SerializedName("photoMovieMaxImageCount")
    public int count;
    @SerializedName("enableUploadHD")
    public boolean enabled;
    @SerializedName("systemIntentFilterState")
    public String text;
}
