/*
 * Holds the heavy config payload as public mutable fields, plus nested value types for its
 * sub-objects. The @SerializedName annotations give the JSON keys that Gson reflection would use,
 * and where an annotation exists the stag adapters in the same package use the same names. The
 * nested types have no constructors or logic; their adapters fill them field by field.
 */
package com.velbeno.gifshow.model.response;

import android.media.audiofx.AudioEffect;

import com.google.gson.annotations.SerializedName;

public class HeavyConfigResponse {

    /**
     * Its fields carry no annotations, and its adapter uses the field names themselves as JSON
     * keys. The ints default to 0.
     */
    public static final class MagicFaceBubble {

        public int newestMagicFaceId;
        public int bubbleCheckInterval;
        public String bubbleText;
        public int newestTabId;
    }

    public static final class MagicConfig {

        @SerializedName("magicId")
        public String mMagicId;

        @SerializedName("pic")
        public String mMagicUrl;
    }

    public static final class RequestBirthdayConfig {
        @SerializedName("birthdayRequired")
        public Boolean mNeedRequiredBirthday;
    }

    @Override
    public String toString() {
        // Only the bubble tip, popup and magic-face strings appear in the text; the other fields
        // are left out.
        return "BubbleConfigResponse{"
                + "mBubbleTip='" + mBubbleTip + '\''
                + ", mPopup='" + mPopup + '\''
                + ", mMagicConfig='" + mMagicConfig + '\''
                + '}';
    }

    @SerializedName("bubble_tips")
    public String mBubbleTip;

    @SerializedName("popup")
    public String mPopup;

    @SerializedName("richPopup")
    public String mRichPopup;

    /**
     * Held as a raw string; no MagicConfig object is built from it in this class.
     */
    @SerializedName("magic_face")
    public String mMagicConfig;

    @SerializedName("location")
    public String mLocationCity;

    @SerializedName("shareCopywriting")
    public String mShareCopywriting;

    @SerializedName("register")
    public RequestBirthdayConfig mRequestConfig;

    /**
     * This field has no annotation. The top-level adapter reads and writes it under
     * mLiveAudioEffectList, and its array under mAudioEffects.
     */
    public LiveAudioEffects liveAudioEffects;

    /**
     * An int rather than a boolean. The adapter reads it with stag's primitive int reader and
     * writes it as a number.
     */
    @SerializedName("enableSendAmazingComment")
    public int mEnableSendAmazingComment;

    @SerializedName("searchLiveIcon")
    public boolean mSearchLiveIcon;

    @SerializedName("liteMigrationProKoinDialog")
    public LiteMigrationGuideDialogConfig mLiteMigrationProKoinDialog;

    @SerializedName("liteMigrationProKoinTransferSuccessDialog")
    public LiteMigrationGuideDialogConfig mLiteMigrationProKoinTransferSuccessDialog;

    @SerializedName("liteMigrationProKoinTransferFailDialog")
    public LiteMigrationGuideDialogConfig mLiteMigrationProKoinTransferFailDialog;

    @SerializedName("liteMigrationProGiveupKoinTransferDialog")
    public LiteMigrationGuideDialogConfig mLiteMigrationProGiveupKoinTransferDialog;

    @SerializedName("cameraBubble")
    public CameraBubble mCameraBubble;

    @SerializedName("enableCreatorCenterEntry")
    public boolean mEnableCreatorCenterEntry;

    @SerializedName("creatorCenterEntryUrl")
    public String mCreatorCenterEntryUrl;

    public static final class LiveAudioEffects {
        public AudioEffect[] effects;
    }

    /**
     * One type backs the four dialog fields above, and each of those fields may hold its own text
     * or be null.
     */
    public static final class LiteMigrationGuideDialogConfig {

        @SerializedName("title")
        public String mTitle;
        @SerializedName("content")
        public String mContent;
        @SerializedName("okButtonText")
        public String mOkButtonText;
        @SerializedName("cancelButtonText")
        public String mCancelButtonText;
        @SerializedName("giveUpWithdrawButton")
        public String mGiveUpWithdrawButton;
    }

    public static final class CameraBubble {
        @SerializedName("type")
        public String mType;

        @SerializedName("text")
        public String mText;

        @SerializedName("picUrl")
        public String mPicUrl;

        @SerializedName("kwaiUrl")
        public String mKwaiUrl;
    }
}
