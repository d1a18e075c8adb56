/*
 * Reads and writes the uploadToken field of a LogUploadTokenResponse as JSON.
 */
package com.kwai.network.core;

import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogUploadTokenResponse;

import org.json.JSONObject;

public class LogUploadTokenParser implements JsonFiller {
    @Override
    public void fill(JsonSerializable object, JSONObject json) {
        LogUploadTokenResponse logUploadTokenResponse = (LogUploadTokenResponse) object;
        if (json != null) {
            logUploadTokenResponse.uploadToken = json.optString("uploadToken");
            // optString yields the text "null" for a JSON null, so that text is turned into an
            // empty token.
            if (JSONObject.NULL.toString().equals(logUploadTokenResponse.uploadToken)) {
                logUploadTokenResponse.uploadToken = "";
            }
        }
    }

    @Override
    public JSONObject toJson(JsonSerializable object, JSONObject json) {
        LogUploadTokenResponse logUploadTokenResponse = (LogUploadTokenResponse) object;
        if (json == null) {
            json = new JSONObject();
        }
        String uploadToken = logUploadTokenResponse.uploadToken;
        // Null and empty tokens are left out. After a round trip, a missing, null or empty token
        // all come back as an empty string.
        if (uploadToken != null && !uploadToken.equals("")) {
            AdUtil.putString(json, "uploadToken", logUploadTokenResponse.uploadToken);
        }
        return json;
    }
}
