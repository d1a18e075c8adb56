package com.velbeno.gifshow.model.response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by LoginConfigResponse$TypeAdapter.
 */
public class LoginConfigResponse {
    @SerializedName("whatsAppConfig")
    public LoginConfigResponse.WhatsappConfig mWhatsappConfig;
    @SerializedName("loginEveConfig")
    public com.google.gson.JsonElement mLoginEveConfig;

    /**
     * JSON model read and written by LoginConfigResponse$WhatsappConfig$TypeAdapter.
     */
    public static class WhatsappConfig {
        @SerializedName("expireTime")
        public long mExpireTime;
        @SerializedName("preDefaultWhatsAppMessage")
        public String mPreloadedWhatsAppUrl;
    }
}
