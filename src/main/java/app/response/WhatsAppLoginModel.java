/*
 * Gson maps these JSON keys onto flat flags and a message string, plus one nested toast object.
 */
package app.response;

import app.toast.ToastModel;
import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by com.velbeno.gifshow.model.response.WhatsAppLoginResponse$TypeAdapter.
 */
public class WhatsAppLoginModel {
    @SerializedName("checkSuccess")
    public boolean mCheckSuccess;
    @SerializedName("defaultWhatsAppMessage")
    public String mDefaultWhatsAppMessage;
    @SerializedName("isCascadingDelete")
    public boolean mIsCascadingDelete;
    @SerializedName("isNewUser")
    public boolean mIsNewUser;
    /**
     * The nested "toast" object is read into a ToastModel.
     */
    @SerializedName("toast")
    public ToastModel mToastModel;
}
