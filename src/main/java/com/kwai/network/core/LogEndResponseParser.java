/*
 * Copies the mFileDownloadUrl key between a JSON object and a LogEndResponse, in either direction.
 */
package com.kwai.network.core;

import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogEndResponse;

import org.json.JSONObject;

public class LogEndResponseParser implements JsonFiller {


    @Override
    public void fill(JsonSerializable model, JSONObject json) {
        LogEndResponse logEndResponse = (LogEndResponse) model;
        if (json != null) {
            // optString yields an empty string for a missing key. The text "null" is also turned
            // into an empty string, so a JSON null never shows up as a URL.
            logEndResponse.fileDownloadUrl = json.optString("mFileDownloadUrl");
            if (JSONObject.NULL.toString().equals(logEndResponse.fileDownloadUrl)) {
                logEndResponse.fileDownloadUrl = "";
            }
        }
    }


    @Override
    public JSONObject toJson(JsonSerializable model, JSONObject json) {
        LogEndResponse logEndResponse = (LogEndResponse) model;
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty URL writes nothing; a null target object is replaced by a new one.
        if (logEndResponse.fileDownloadUrl != null && !logEndResponse.fileDownloadUrl.equals("")) {
            AdUtil.putString(json, "mFileDownloadUrl", logEndResponse.fileDownloadUrl);
        }
        return json;
    }
}
