/*
 * Maps the five integer fields of ObiwanConfig.LogConfig to and from JSON under keys named after
 * the fields. fill reads each key with optInt, and toJson writes only the non-zero fields, into
 * the given object or a new one. Because 0 is both the value for a missing key and the value that
 * is skipped on output, any config survives a round trip unchanged.
 */
package com.kwai.network.core;

import com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth.ObiwanConfig;

import org.json.JSONObject;

public class LogConfigParser implements JsonFiller {
    @Override
    public void fill(JsonSerializable object, JSONObject json) {
        // The cast fails with ClassCastException for any other JsonSerializable type, even when
        // json is null; a null json leaves the config untouched.
        ObiwanConfig.LogConfig logConfig = (ObiwanConfig.LogConfig) object;
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric key, so absent keys reset the field to 0.
        logConfig.retryCount = json.optInt("retryCount");
        logConfig.retryDelay = json.optInt("retryDelay");
        logConfig.timeout = json.optInt("timeout");
        logConfig.checkInterval = json.optInt("checkInterval");
        logConfig.maxUploadFileSize = json.optInt("maxUploadFileSize");
    }

    @Override
    public JSONObject toJson(JsonSerializable object, JSONObject json) {
        ObiwanConfig.LogConfig logConfig = (ObiwanConfig.LogConfig) object;
        if (json == null) {
            // Callers always get a non-null object back.
            json = new JSONObject();
        }
        int retryCount = logConfig.retryCount;
        // A retryCount of 0 writes no key, and fill reads the missing key back as 0.
        if (retryCount != 0) {
            AdUtil.putInt(json, "retryCount", retryCount);
        }
        int retryDelay = logConfig.retryDelay;
        if (retryDelay != 0) {
            AdUtil.putInt(json, "retryDelay", retryDelay);
        }
        int timeout = logConfig.timeout;
        if (timeout != 0) {
            AdUtil.putInt(json, "timeout", timeout);
        }
        int checkInterval = logConfig.checkInterval;
        if (checkInterval != 0) {
            AdUtil.putInt(json, "checkInterval", checkInterval);
        }
        int maxUploadFileSize = logConfig.maxUploadFileSize;
        if (maxUploadFileSize != 0) {
            AdUtil.putInt(json, "maxUploadFileSize", maxUploadFileSize);
        }
        return json;
    }
}
