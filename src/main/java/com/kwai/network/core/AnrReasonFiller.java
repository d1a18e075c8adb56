/*
 * Converts an AnrReason to and from a JSONObject. toJson writes only the three text fields that
 * are neither null nor empty, and creates the object when none is passed. fill reads the same
 * three keys back and turns the text "null" into an empty string.
 */
package com.kwai.network.core;

import com.kwai.network.library.crash.model.message.AnrReason;

import org.json.JSONObject;

/**
 * Any other JsonSerializable passed to either method fails the cast with a ClassCastException.
 */
public class AnrReasonFiller implements JsonFiller {

    @Override
    public JSONObject toJson(JsonSerializable jsonBean, JSONObject jsonObject) {
        AnrReason anrReasonToWriteJson = (AnrReason) jsonBean;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty values are left out of the JSON. fill therefore sees a missing key and
        // restores the field as an empty string rather than null.
        if (anrReasonToWriteJson.mTag != null && !anrReasonToWriteJson.mTag.equals("")) {
            AdUtil.putString(jsonObject, "mTag", anrReasonToWriteJson.mTag);
        }
        if (anrReasonToWriteJson.mShortMsg != null && !anrReasonToWriteJson.mShortMsg.equals("")) {
            AdUtil.putString(jsonObject, "mShortMsg", anrReasonToWriteJson.mShortMsg);
        }
        if (anrReasonToWriteJson.mLongMsg != null && !anrReasonToWriteJson.mLongMsg.equals("")) {
            AdUtil.putString(jsonObject, "mLongMsg", anrReasonToWriteJson.mLongMsg);
        }
        return jsonObject;
    }

    @Override
    public void fill(JsonSerializable jsonBean, JSONObject jsonObject) {
        AnrReason anrReasonToParsJson = (AnrReason) jsonBean;
        // With a null jsonObject, the bean keeps its current field values.
        if (jsonObject != null) {
            anrReasonToParsJson.mTag = jsonObject.optString("mTag");
            // optString returns an empty string for a missing key and the text "null" for a JSON
            // null. That text, from either source, is stored as an empty string.
            if (JSONObject.NULL.toString().equals(anrReasonToParsJson.mTag)) {
                anrReasonToParsJson.mTag = "";
            }
            anrReasonToParsJson.mShortMsg = jsonObject.optString("mShortMsg");
            if (JSONObject.NULL.toString().equals(anrReasonToParsJson.mShortMsg)) {
                anrReasonToParsJson.mShortMsg = "";
            }
            anrReasonToParsJson.mLongMsg = jsonObject.optString("mLongMsg");
            if (JSONObject.NULL.toString().equals(anrReasonToParsJson.mLongMsg)) {
                anrReasonToParsJson.mLongMsg = "";
            }
        }
    }
}
