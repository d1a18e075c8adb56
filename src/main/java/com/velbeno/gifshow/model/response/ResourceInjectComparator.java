package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * JSON model read and written by YlabModelConfigResponse$TypeAdapter.
 */
public class ResourceInjectComparator {
    @SerializedName("modelUrls")
    public List<ResourceInjectComparator.ModelConfig> mModelConfigs;

    /**
     * JSON model read and written by YlabModelConfigResponse$ModelConfig$TypeAdapter.
     */
    public static class ModelConfig {
        @SerializedName("urls")
        public List<ResourceInjectComparator.ModelConfig.ModelUrl> mModelUrls;
        @SerializedName("resourceKey")
        public String mResourceKey;

        /**
         * JSON model read and written by YlabModelConfigResponse$ModelConfig$ModelUrl$TypeAdapter.
         */
        public static class ModelUrl {
            @SerializedName("cdn")
            public String mCdn;
            @SerializedName("url")
            public String mUrl;
        }
    }
}
