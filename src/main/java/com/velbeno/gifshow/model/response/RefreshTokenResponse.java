package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by RefreshTokenResponse$TypeAdapter.
 */
public class RefreshTokenResponse {
    @SerializedName("passToken")
    public String mPassToken;
    @SerializedName("kwaipro.api_st")
    public String mApiServiceToken;
    @SerializedName("kwaipro.api_client_salt")
    public String mApiClientSalt;
    @SerializedName("sid")
    public String mSid;
}
