package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by OperationCollectResponse$TypeAdapter.
 */
public class OperationCollectResponse {
    @SerializedName("nextRequestPeriodInMs")
    public long mNextRequestPeriodInMs;
}
