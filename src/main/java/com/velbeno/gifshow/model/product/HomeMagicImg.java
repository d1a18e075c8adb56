package com.velbeno.gifshow.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by HomeMagicImg$TypeAdapter.
 */
public class HomeMagicImg {
    @SerializedName("pt")
    public String mBrUrl;
    @SerializedName("en")
    public String mEnUrl;
    @SerializedName("es")
    public String mSpaUrl;
    @SerializedName("zh")
    public String mZhUrl;
    @SerializedName("ar")
    public String mArUrl;
}
