package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * JSON model read and written by NotificationSettingsResponse$TypeAdapter.
 */
public class NotificationSettingsResponse {
    @SerializedName("result")
    public int mResult;
    @SerializedName("currentSettings")
    public Map<String, Boolean> mSettings;
}
