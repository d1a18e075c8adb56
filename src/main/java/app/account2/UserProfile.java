/*
 * Gson-mapped user profile fields, including avatar URLs and server success and verify messages,
 * each bound to its JSON key.
 */
package app.account2;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserProfile implements Serializable {
    private static final long serialVersionUID = 1213633510123684535L;
    @SerializedName("user_name")
    public String mUserName;

    @SerializedName("headurl")
    public String mHeadUrl;

    /**
     * Starts empty, so a profile parsed without a headurls key still has a list to iterate.
     */
    @SerializedName("headurls")
    public List<CDNUrl> mHeadUrls = new ArrayList<>();

    @SerializedName("cityCode")
    public String mCityCode;

    @SerializedName("user_text")
    public String mUserText;

    @SerializedName("user_sex")
    public String mUserSex;

    @SerializedName("success_msg")
    public String mSuccessMessage;

    @SerializedName("verify_msg")
    public String mVerifyMsg;
}
