/*
 * Converts the main ShareConfig model to and from JSON. It holds booleans, ints, doubles, strings,
 * string arrays, two raw JSON objects and four nested models. The constructor asks Gson once for
 * the nested adapters, using the static tokens of the sibling adapters, and both parseToBean and
 * write delegate nested objects to them. parseToBean handles one name/value pair per call and
 * swallows any Throwable raised while reading a known key. write emits every one of the 39 keys
 * that parseToBean recognises, even when a value is null, zero or false. The outer
 * ColdStartShareConfig adapter resolves this type through the static token below.
 */
package com.velbeno.gifshow.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.SharePrefixConfig;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.DownloadPendantShowConfig;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.MoreChannelShareConfig;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.AutoPlatformConfig;

import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

public final class ColdStartShareConfig$ShareConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Passed to gson.getAdapter by ColdStartShareConfig$TypeAdapter to obtain the adapter for its
     * "share_config" key.
     */
    public static final TypeToken<ShareConfig> shareConfigTypeToken = TypeToken.get(ShareConfig.class);
    /**
     * The four nested adapters are resolved once in the constructor and then shared by every
     * parseToBean and write call on this instance.
     */
    public final TypeAdapter<AutoPlatformConfig> platformConfigAdapter;
    public final TypeAdapter<SharePrefixConfig> defaultConfigAdapter;
    public final TypeAdapter<DownloadPendantShowConfig> downloadPendantShowConfigAdapter;
    public final TypeAdapter<MoreChannelShareConfig> moreConfigAdapter;

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ShareConfig();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ShareConfig shareConfig = (ShareConfig) obj;
        // The reader must be positioned before a name inside an object; at most one case below
        // consumes the value.
        String fieldName = jsonReader2.nextName();
        // When the handler returns true it has claimed the field, so this method returns without
        // reading more.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            return;
        }
        Objects.requireNonNull(fieldName);
        // JSON keys and field names do not always match, for example "base_host" to mBaseUrl, "cc"
        // to mPlatforms and "defalut" to mDefaultConfig. Renaming a key here requires the same
        // change in write, or a written document will not read back into the same field.
        switch (fieldName) {
            case "downloadPendantShowConfig":
                // Every known key is read inside its own try block. Any Throwable is caught, the
                // method returns normally and the field keeps its earlier value. The default
                // branch and the interceptField call are not wrapped, so errors there still
                // propagate.
                try {
                    shareConfig.mDownloadPendantShowConfig = this.downloadPendantShowConfigAdapter.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "moreChannelShareConfig":
                try {
                    // The key "moreChannelShareConfig" fills mMoreConfig through the
                    // MoreChannelShareConfig adapter obtained in the constructor.
                    shareConfig.mMoreConfig = this.moreConfigAdapter.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "photoScreenShotUIType":
                try {
                    // Like the other int, double and boolean reads here, this passes the field's
                    // current value to the reader along with the stream.
                    shareConfig.mPhotoScreenShotUIType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareConfig.mPhotoScreenShotUIType);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "shareChannelEffectConfig":
                try {
                    // The key "shareChannelEffectConfig" fills mShareChannelEffectList. A new
                    // array adapter is built on every call, reads each element as a string, and
                    // the result is cast to String[].
                    shareConfig.mShareChannelEffectList = (String[]) new KnownTypeAdapters.ArrayTypeAdapter<>(TypeAdapters.STRING, new ShareConfigArrayAdapterAlt(this)).read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "shareSlideGuideDisabled":
                try {
                    shareConfig.mShareSlideGuideDisabled = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mShareSlideGuideDisabled);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "sharePanelWallpaper":
                try {
                    shareConfig.mSharePanelWallpaper = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mSharePanelWallpaper);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "religionBtnUri":
                try {
                    shareConfig.mReligionBtnUri = TypeAdapters.STRING.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "enablePreloadMetaImage":
                try {
                    shareConfig.mEnablePreloadMetaImage = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mEnablePreloadMetaImage);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "shareGuideIconShowMaxNumClicked":
                try {
                    shareConfig.mShareGuideIconShowMaxNumClicked = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareConfig.mShareGuideIconShowMaxNumClicked);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "defalut":
                try {
                    // The key is spelled "defalut" and write emits exactly the same spelling. It
                    // fills mDefaultConfig through the SharePrefixConfig adapter, and it is a
                    // different key from "enable_default".
                    shareConfig.mDefaultConfig = this.defaultConfigAdapter.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "copylinkSuccessShareStyle":
                try {
                    shareConfig.mCopylinkSuccessShareStyle = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareConfig.mCopylinkSuccessShareStyle);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "shareGuideIconShowMaxNum":
                try {
                    shareConfig.mShareGuideIconShowMaxNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareConfig.mShareGuideIconShowMaxNum);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "copylinkSuccessSharePanelChannel":
                try {
                    // The copy-link channel list is read the same way as shareChannelEffectConfig,
                    // as a fresh string array adapter cast to String[].
                    shareConfig.mCopylinkSuccessSharePanelChannel = (String[]) new KnownTypeAdapters.ArrayTypeAdapter<>(TypeAdapters.STRING, new ShareConfigArrayAdapterAltTwo(this)).read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "enable_default":
                try {
                    // "enable_default" is the boolean flag mDefault, not the nested object stored
                    // under "defalut".
                    shareConfig.mDefault = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mDefault);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "rerankingByShareScore":
                try {
                    shareConfig.mRerankingByShareScore = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mRerankingByShareScore);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "shareFastRepost":
                try {
                    shareConfig.mShareFastRepost = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mShareFastRepost);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "breathStartTime":
                try {
                    // This double and "breathStartPercent" both use the primitive double reader.
                    shareConfig.mBreathStartTime = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(jsonReader2, shareConfig.mBreathStartTime);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "isNewShareUser":
                try {
                    shareConfig.mIsNewShareUser = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mIsNewShareUser);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "shareGuideIconShowTypePlayTimeThreshold":
                try {
                    // The JSON key has no "auto" prefix, but the field does; write at the same key
                    // keeps the two in step.
                    shareConfig.mAutoShareGuideIconShowTypePlayTimeThreshold = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareConfig.mAutoShareGuideIconShowTypePlayTimeThreshold);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "didSocialScore":
                try {
                    shareConfig.mDidSocialScore = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(jsonReader2, shareConfig.mDidSocialScore);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "religionBtnText":
                try {
                    shareConfig.mReligionBtnText = TypeAdapters.STRING.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "didEnableReligionBtn":
                try {
                    shareConfig.mDidEnableReligionBtn = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mDidEnableReligionBtn);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "shareReasonTypeConfig":
                try {
                    // Read with KnownTypeAdapters.JSON_OBJECT instead of a model adapter, so the
                    // entries are not bound to ShareEntryConfig here.
                    shareConfig.mShareReasonConfigMap = KnownTypeAdapters.JSON_OBJECT.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "shareGuideIconDisappearTime":
                try {
                    // "shareGuideIconDisappearTime" maps to mAutoShareGuideIconDisappearTime; as
                    // above, only the field name carries the "auto" prefix.
                    shareConfig.mAutoShareGuideIconDisappearTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareConfig.mAutoShareGuideIconDisappearTime);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "iconBreathLoop":
                try {
                    shareConfig.mIconBreathLoop = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mIconBreathLoop);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "autoShareGuideIconShowMaxNum":
                try {
                    shareConfig.mAutoShareGuideIconShowMaxNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareConfig.mAutoShareGuideIconShowMaxNum);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "shareBottomButtonWallpaper":
                try {
                    shareConfig.mShareBottomButtonWallpaper = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mShareBottomButtonWallpaper);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "base_host":
                try {
                    // The JSON key "base_host" is stored in mBaseUrl.
                    shareConfig.mBaseUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "enableScreenShot":
                try {
                    shareConfig.mEnableScreenShot = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mEnableScreenShot);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "facebookStoryEoyContentType":
                try {
                    shareConfig.mFacebookStoryEoyContentType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareConfig.mFacebookStoryEoyContentType);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "autoPlatformConfig":
                try {
                    // The nested object is read by the AutoPlatformConfig adapter fetched in the
                    // constructor.
                    shareConfig.mAutoPlatformConfig = this.platformConfigAdapter.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "packageIdPattern":
                try {
                    shareConfig.mPackageIdPattern = TypeAdapters.STRING.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "sideloadingSwitch":
                try {
                    shareConfig.mSideloadingSwitch = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mSideloadingSwitch);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "autoShareGuideIconShowMaxNumClicked":
                try {
                    shareConfig.mAutoShareGuideIconShowMaxNumClicked = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareConfig.mAutoShareGuideIconShowMaxNumClicked);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "checkInstantPermissionUri":
                try {
                    shareConfig.mCheckInstantPermissionUri = TypeAdapters.STRING.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "cc":
                try {
                    // The short key "cc" fills mPlatforms as a raw JSON object, read the same way
                    // as shareReasonTypeConfig.
                    shareConfig.mPlatforms = KnownTypeAdapters.JSON_OBJECT.read(jsonReader2);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "bridgeForceCheckSwitch":
                try {
                    shareConfig.mBridgeForceCheckSwitch = BooleanAdapter.readBoolean(jsonReader2, shareConfig.mBridgeForceCheckSwitch);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "shareGuideReasonShowMaxNum":
                try {
                    shareConfig.mShareGuideReasonShowMaxNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, shareConfig.mShareGuideReasonShowMaxNum);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            case "breathStartPercent":
                try {
                    shareConfig.mBreathStartPercent = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(jsonReader2, shareConfig.mBreathStartPercent);
                    return;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                    return;
                }
            default:
                // Unrecognised keys go to the handler; without one the value is skipped so that
                // the next name can be read.
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                    return;
                } else {
                    jsonReader2.skipValue();
                    return;
                }
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ShareConfig shareConfig = (ShareConfig) obj;
        // A null model is written as JSON null rather than as an empty object.
        if (shareConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        // From here on every key is written whatever its value. Booleans, ints and doubles appear
        // even at false or 0, and null strings, arrays and objects are written as explicit nulls.
        // A document produced here therefore always holds all 39 keys.
        jsonWriter.beginObject();
        jsonWriter.name("sideloadingSwitch");
        jsonWriter.value(shareConfig.mSideloadingSwitch);
        jsonWriter.name("photoScreenShotUIType");
        jsonWriter.value(shareConfig.mPhotoScreenShotUIType);
        jsonWriter.name("enableScreenShot");
        jsonWriter.value(shareConfig.mEnableScreenShot);
        jsonWriter.name("enablePreloadMetaImage");
        jsonWriter.value(shareConfig.mEnablePreloadMetaImage);
        jsonWriter.name("packageIdPattern");
        // The null check is the same for each string field: a present value goes through
        // TypeAdapters.STRING, and a missing one becomes JSON null.
        if (shareConfig.mPackageIdPattern != null) {
            TypeAdapters.STRING.write(jsonWriter, shareConfig.mPackageIdPattern);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("checkInstantPermissionUri");
        if (shareConfig.mCheckInstantPermissionUri != null) {
            TypeAdapters.STRING.write(jsonWriter, shareConfig.mCheckInstantPermissionUri);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("sharePanelWallpaper");
        jsonWriter.value(shareConfig.mSharePanelWallpaper);
        jsonWriter.name("shareBottomButtonWallpaper");
        jsonWriter.value(shareConfig.mShareBottomButtonWallpaper);
        jsonWriter.name("didEnableReligionBtn");
        jsonWriter.value(shareConfig.mDidEnableReligionBtn);
        jsonWriter.name("religionBtnText");
        if (shareConfig.mReligionBtnText != null) {
            TypeAdapters.STRING.write(jsonWriter, shareConfig.mReligionBtnText);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("religionBtnUri");
        if (shareConfig.mReligionBtnUri != null) {
            TypeAdapters.STRING.write(jsonWriter, shareConfig.mReligionBtnUri);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("rerankingByShareScore");
        jsonWriter.value(shareConfig.mRerankingByShareScore);
        jsonWriter.name("didSocialScore");
        jsonWriter.value(shareConfig.mDidSocialScore);
        jsonWriter.name("autoPlatformConfig");
        // The nested model is written by the same child adapter that parseToBean uses to read it.
        if (shareConfig.mAutoPlatformConfig != null) {
            this.platformConfigAdapter.write(jsonWriter, shareConfig.mAutoPlatformConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("bridgeForceCheckSwitch");
        jsonWriter.value(shareConfig.mBridgeForceCheckSwitch);
        jsonWriter.name("copylinkSuccessSharePanelChannel");
        if (shareConfig.mCopylinkSuccessSharePanelChannel != null) {
            // A new string array adapter is built for each write, just as on the read side.
            new KnownTypeAdapters.ArrayTypeAdapter<>(TypeAdapters.STRING, new ShareConfigArrayAdapter(this)).write(jsonWriter, shareConfig.mCopylinkSuccessSharePanelChannel);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("copylinkSuccessShareStyle");
        jsonWriter.value(shareConfig.mCopylinkSuccessShareStyle);
        // The field mBaseUrl is written under "base_host", the key that parseToBean expects.
        jsonWriter.name("base_host");
        if (shareConfig.mBaseUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, shareConfig.mBaseUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("enable_default");
        jsonWriter.value(shareConfig.mDefault);
        // The key must stay spelled "defalut" to match the case in parseToBean.
        jsonWriter.name("defalut");
        if (shareConfig.mDefaultConfig != null) {
            this.defaultConfigAdapter.write(jsonWriter, shareConfig.mDefaultConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("cc");
        if (shareConfig.mPlatforms != null) {
            // mPlatforms goes back out under "cc" through the same JSON_OBJECT adapter that reads
            // it.
            KnownTypeAdapters.JSON_OBJECT.write(jsonWriter, shareConfig.mPlatforms);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("shareChannelEffectConfig");
        if (shareConfig.mShareChannelEffectList != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(TypeAdapters.STRING, new ShareConfigArrayAdapterAltThree(this)).write(jsonWriter, shareConfig.mShareChannelEffectList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("downloadPendantShowConfig");
        if (shareConfig.mDownloadPendantShowConfig != null) {
            this.downloadPendantShowConfigAdapter.write(jsonWriter, shareConfig.mDownloadPendantShowConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("facebookStoryEoyContentType");
        jsonWriter.value(shareConfig.mFacebookStoryEoyContentType);
        jsonWriter.name("shareGuideReasonShowMaxNum");
        jsonWriter.value(shareConfig.mShareGuideReasonShowMaxNum);
        jsonWriter.name("shareGuideIconShowMaxNum");
        jsonWriter.value(shareConfig.mShareGuideIconShowMaxNum);
        jsonWriter.name("shareGuideIconShowMaxNumClicked");
        jsonWriter.value(shareConfig.mShareGuideIconShowMaxNumClicked);
        jsonWriter.name("autoShareGuideIconShowMaxNum");
        jsonWriter.value(shareConfig.mAutoShareGuideIconShowMaxNum);
        jsonWriter.name("autoShareGuideIconShowMaxNumClicked");
        jsonWriter.value(shareConfig.mAutoShareGuideIconShowMaxNumClicked);
        // The field with the "auto" prefix is written under the unprefixed key that parseToBean
        // reads.
        jsonWriter.name("shareGuideIconShowTypePlayTimeThreshold");
        jsonWriter.value(shareConfig.mAutoShareGuideIconShowTypePlayTimeThreshold);
        jsonWriter.name("shareGuideIconDisappearTime");
        jsonWriter.value(shareConfig.mAutoShareGuideIconDisappearTime);
        jsonWriter.name("iconBreathLoop");
        jsonWriter.value(shareConfig.mIconBreathLoop);
        jsonWriter.name("breathStartTime");
        jsonWriter.value(shareConfig.mBreathStartTime);
        jsonWriter.name("breathStartPercent");
        jsonWriter.value(shareConfig.mBreathStartPercent);
        jsonWriter.name("shareSlideGuideDisabled");
        jsonWriter.value(shareConfig.mShareSlideGuideDisabled);
        jsonWriter.name("isNewShareUser");
        jsonWriter.value(shareConfig.mIsNewShareUser);
        jsonWriter.name("shareFastRepost");
        jsonWriter.value(shareConfig.mShareFastRepost);
        jsonWriter.name("moreChannelShareConfig");
        // mMoreConfig is written under "moreChannelShareConfig" using the constructor-resolved
        // adapter.
        if (shareConfig.mMoreConfig != null) {
            this.moreConfigAdapter.write(jsonWriter, shareConfig.mMoreConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("shareReasonTypeConfig");
        if (shareConfig.mShareReasonConfigMap != null) {
            // The raw map is written back through JSON_OBJECT, matching how it is read.
            KnownTypeAdapters.JSON_OBJECT.write(jsonWriter, shareConfig.mShareReasonConfigMap);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    /**
     * The adapters are looked up here, once, through the sibling adapters' public tokens. Gson
     * must therefore be able to supply adapters for all four nested types when this adapter is
     * constructed.
     */
    public ColdStartShareConfig$ShareConfig$TypeAdapter(Gson gson) {
        this.platformConfigAdapter = gson.getAdapter(ColdStartShareConfig$ShareConfig$PlatformConfig$TypeAdapter.platformConfigTypeToken);
        this.defaultConfigAdapter = gson.getAdapter(ColdStartShareConfig$ShareConfig$DefaultConfig$TypeAdapter.defaultConfigTypeToken);
        this.downloadPendantShowConfigAdapter = gson.getAdapter(ColdStartShareConfig$ShareConfig$DownloadPendantShowConfig$TypeAdapter.downloadPendantShowConfigTypeToken);
        this.moreConfigAdapter = gson.getAdapter(ColdStartShareConfig$ShareConfig$MoreConfig$TypeAdapter.moreConfigTypeToken);
    }
}
