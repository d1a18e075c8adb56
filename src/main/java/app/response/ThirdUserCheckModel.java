package app.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by com.velbeno.gifshow.model.response.ThirdUserCheckResponse$TypeAdapter.
 */
public class ThirdUserCheckModel {
    @SerializedName("isCurrentUser")
    public boolean mIsCurrentUser;
    @SerializedName("newThirdUserCheck")
    public boolean mNewThirdUser;
}
