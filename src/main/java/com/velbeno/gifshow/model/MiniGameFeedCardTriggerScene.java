package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by MiniGameFeedCardTriggerScene$TypeAdapter.
 */
public class MiniGameFeedCardTriggerScene {
    @SerializedName("insertIntervalNum")
    public int insertIntervalNum;
}
