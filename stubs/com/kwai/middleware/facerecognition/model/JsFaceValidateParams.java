// Stand-in for the maker's face recognition middleware model (com.kwai.middleware.facerecognition.model, not served here): the page's validation result.
package com.kwai.middleware.facerecognition.model;

import com.google.gson.annotations.SerializedName;

/**
 * A face validation result as the web page sends it.
 */
public class JsFaceValidateParams {
    @SerializedName("inputData")
    public InputData mInputData;

    public static class InputData {
        @SerializedName("result")
        public int mResult;
        @SerializedName("type")
        public String mType;
        @SerializedName("token")
        public String mToken;
    }
}
