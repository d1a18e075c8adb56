/*
 * Base response extended with the verified phone number and its country code as separate strings.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class PhoneVerifyResponse extends BaseResponse {
    @SerializedName("countryCode")
    public String mCountryCode;
    @SerializedName("phone")
    public String mPhone;
}
