package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * JSON model read and written by PassThroughParams$TypeAdapter.
 */
public class PassThroughParams implements java.io.Serializable {
    @SerializedName("yModels")
    public List<String> mYModels;
    @SerializedName("previewScale")
    public List<Integer> mPreviewScale;
    @SerializedName("priority")
    public int mPriority;
    @SerializedName("presetPartIds")
    public List<PassThroughParams.PresetPartId> mPresetPartIds;
    @SerializedName("intensity")
    public float mIntensity;
    @SerializedName("autoApplyIds")
    public List<PassThroughParams.AutoApplyId> mAutoApplyIds;
    @SerializedName("autoDownload")
    public boolean mAutoDownload;

    /**
     * JSON model read and written by PassThroughParams$AutoApplyId$TypeAdapter.
     */
    public static class AutoApplyId implements java.io.Serializable {
        @SerializedName("groupId")
        public String mPartId;
        @SerializedName("magicFaceIds")
        public List<String> mMaterialIds;
    }

    /**
     * JSON model read and written by PassThroughParams$PresetPartId$TypeAdapter.
     */
    public static class PresetPartId implements java.io.Serializable {
        @SerializedName("groupId")
        public String mPartId;
        @SerializedName("magicFaceId")
        public String mMaterialId;
    }
}
