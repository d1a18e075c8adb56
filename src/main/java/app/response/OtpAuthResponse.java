/*
 * Base response extended with one-time-password data: service type, link, access token, and
 * whether the check succeeded, false when absent.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class OtpAuthResponse extends BaseResponse {
    @SerializedName("serviceType")
    public String mServiceType;

    @SerializedName("otpLink")
    public String mOtpLink;

    @SerializedName("accessToken")
    public String mAccessToken;

    @SerializedName("checkSuccess")
    public boolean mIsCheckSuccess;
}
