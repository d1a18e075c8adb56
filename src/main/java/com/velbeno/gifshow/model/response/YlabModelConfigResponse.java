package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by YlabModelConfigResponse$TypeAdapter.
 */
public class YlabModelConfigResponse {

    /**
     * JSON model read and written by YlabModelConfigResponse$ModelConfig$TypeAdapter.
     */
    public static class ModelConfig {

        /**
         * JSON model read and written by YlabModelConfigResponse$ModelConfig$ModelUrl$TypeAdapter.
         */
        public static class ModelUrl {
        }
    }
}
