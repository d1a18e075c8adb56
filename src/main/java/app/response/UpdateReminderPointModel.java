/*
 * Gson fills each field from the JSON key named in its annotation. Several field names differ from
 * their keys, so search by key when matching server data.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by com.velbeno.gifshow.model.response.UpdateReminderPoint$TypeAdapter.
 */
public class UpdateReminderPointModel {
    @SerializedName("backgroundPicUrl")
    public String mBackgroundPicUrl;
    @SerializedName("countingDown")
    public int mCountDown;
    @SerializedName("forceReminder")
    public boolean mForceReminder;
    @SerializedName("forceUpdate")
    public boolean mIsForceUpdate;
    @SerializedName("redPointUpdateText")
    public String mRedPointUpdateText;
    @SerializedName("redirectUrl")
    public String mUpdateUrl;
    /**
     * The key updateWindowButtonText fills mPostiveText, and updateWindowSkipText fills
     * mNegativeText.
     */
    @SerializedName("updateWindowButtonText")
    public String mPostiveText;
    @SerializedName("updateWindowDesc")
    public String mUpdateWindowDesc;
    @SerializedName("updateWindowSkipText")
    public String mNegativeText;
    @SerializedName("updateWindowTitle")
    public String mUpdateWindowTitle;
    @SerializedName("version")
    public String mVersion;
}
