/*
 * Holds the mini-game feed card settings: an on switch, a global frequency, the trigger scene and
 * the list of cards, each bound to its JSON key.
 */
package com.velbeno.gifshow.model;

import feed.MiniGameFeedCardBean;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * JSON model read and written by MiniGameFeedCardConfig$TypeAdapter.
 */
public class MiniGameFeedCardConfig {
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("globalFrequency")
    public int globalFrequency;
    @SerializedName("triggerScene")
    public MiniGameFeedCardTriggerScene triggerScene;
    @SerializedName("gameFeedCardData")
    public ArrayList<MiniGameFeedCardBean> gameFeedCardData;
}
