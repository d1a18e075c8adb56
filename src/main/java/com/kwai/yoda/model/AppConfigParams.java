package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/**
 * The web container's app config, as the config endpoint sends it.
 */
public class AppConfigParams {

    /** A file the web container fetches ahead; platform names the system it is for. */
    public static class PreloadFileInfo {
        @SerializedName("platform")
        public String mPlatform;

        /** True for a file meant for every platform (none named) or for Android. */
        public boolean isMatchedPlatform() {
            return mPlatform == null || mPlatform.isEmpty() || "android".equalsIgnoreCase(mPlatform);
        }
    }
}
