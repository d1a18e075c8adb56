package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by SyncUserResponse$TypeAdapter.
 */
public class ResourceRunComparator {
    @SerializedName("mobile")
    public String mMobile;
    @SerializedName("checkAuthorization")
    public boolean mCheckAuthorization;
    @SerializedName("rebindPhoneStrategyConfig")
    public ResourceRunComparator.RebindPhoneStrategyConfig mRebindPhoneStrategyConfig;
    @SerializedName("mobileCountryCode")
    public String mMobileCountryCode;
    @SerializedName("email")
    public String mEmail;
    @SerializedName("phone")
    public String mPhone;
    @SerializedName("userBucket")
    public String mUserBucket;

    /**
     * How the client may rebind a phone number; the server's object is kept whole.
     */
    public static class RebindPhoneStrategyConfig {
    }
}
