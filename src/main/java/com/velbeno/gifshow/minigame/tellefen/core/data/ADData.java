/*
 * Serializable Gson model for one ad slot: type, numeric id, virtual position id and context
 * strings, with string fields defaulting to "" when keys are absent.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ADData implements Serializable {
    @SerializedName("adType")
    public String adType = "";
    @SerializedName("adId")
    public int adId;
    @SerializedName("virtualPositionId")
    public String virtualPositionId = "";
    @SerializedName("adContextInfo")
    public List<String> adContextInfo;

}
