/*
 * Maps the startup configuration model, ResourceReceivedComparator, to and from a flat JSON object
 * with twenty keys; the same twenty are read and written. parseToBean reads a single name and
 * dispatches on it. Primitive ints, floats and booleans go through helpers that take the current
 * field value as a fallback. Nested objects use adapters that the constructor fetches from Gson
 * with tokens published by the sibling adapters. Any failure while reading a known key is rethrown
 * as an IOException, while write emits every key in a fixed order with null for absent objects.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import app.util7.BooleanAdapter;

public final class StartupResponse$TypeAdapter extends StagTypeAdapter {
    /**
     * These four nested-object adapters are resolved once in the constructor and reused for every
     * read and write of their fields.
     */
    public final TypeAdapter<ResourceReceivedComparator.DiagnosisClientLogLevel> diagnosisLogLevelAdapter;
    public final TypeAdapter<ResourceReceivedComparator.SharePanelConfig> sharePanelConfigAdapter;
    public final TypeAdapter<ResourceReceivedComparator.SelectCommentGuideConfig> commentGuideConfigAdapter;
    public final TypeAdapter<ResourceReceivedComparator.PromotionActivityPageUrlMapping> promotionUrlMappingAdapter;

    static {
        TypeToken.get(ResourceReceivedComparator.class);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object resourceReceivedComparator, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ResourceReceivedComparator resourceReceivedComparator2 = (ResourceReceivedComparator) resourceReceivedComparator;
        String name = jsonReader2.nextName();
        // A handler, if given, is asked first about every name; when it intercepts, the switch is
        // not reached even for known keys.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
            Objects.requireNonNull(name);
            // Each case reads one value and returns, so there is no fall-through and a call never
            // reads past the pair it started on.
            switch (name) {
                case "mDiagnosisLogLevel":
                    try {
                        // Passing the current value as the fallback means JSON null leaves the
                        // existing field untouched; a bad number fails the read.
                        resourceReceivedComparator2.mDiagnosisLogLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, resourceReceivedComparator2.mDiagnosisLogLevel);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        // Whatever was thrown, such as an IOException, a number format error or an
                        // unexpected token, becomes the cause of a new IOException, so callers see
                        // one checked exception type for every known key; all the cases below
                        // repeat this pattern.
                        throw new IOException(e);
                    }
                case "imageDownloadStatisticRatio":
                    try {
                        // Float fields follow the same fallback rule as the int fields: a JSON
                        // null keeps the current value, and any other non-number fails the read.
                        resourceReceivedComparator2.mImageStatisticRatio = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader2, resourceReceivedComparator2.mImageStatisticRatio);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "defaultSwitchValue":
                    try {
                        resourceReceivedComparator2.defaultSwitchValue = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader2, resourceReceivedComparator2.defaultSwitchValue);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "magic_emoji_3d_enable":
                    try {
                        // BooleanAdapter also takes the current value, so a JSON null keeps the
                        // field's default.
                        resourceReceivedComparator2.mMagicEmoji3DEnable = BooleanAdapter.readBoolean(jsonReader2, resourceReceivedComparator2.mMagicEmoji3DEnable);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "snapShowHour":
                    try {
                        resourceReceivedComparator2.mSnapShowHour = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, resourceReceivedComparator2.mSnapShowHour);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "httpDnsLogRatio":
                    try {
                        resourceReceivedComparator2.httpDnsLogRatio = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader2, resourceReceivedComparator2.httpDnsLogRatio);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "clearDataByPush":
                    try {
                        // The "clearDataByPush" key fills mPreRequestConfig with a raw JsonObject
                        // tree; it is not bound to a model class.
                        resourceReceivedComparator2.mPreRequestConfig = KnownTypeAdapters.JSON_OBJECT.read(jsonReader2);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "promotionActivityPageUrlMapping":
                    try {
                        // Nested reads take no fallback, so the field is replaced by whatever the
                        // nested adapter returns.
                        resourceReceivedComparator2.promotionUrlMapping = this.promotionUrlMappingAdapter.read(jsonReader2);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                // This key and "mDiagnosisLogLevel" are separate: this one fills an object through
                // diagnosisLogLevelAdapter, the other fills an int.
                case "diagnosis_client_log_level":
                    try {
                        resourceReceivedComparator2.mDiagnosisClientLogLevel = this.diagnosisLogLevelAdapter.read(jsonReader2);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "commentGuideConfig":
                    try {
                        resourceReceivedComparator2.mCommentGuideConfig = this.commentGuideConfigAdapter.read(jsonReader2);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "xiaomi_push_disabled":
                    try {
                        resourceReceivedComparator2.mIsXiaomiPushDisabled = BooleanAdapter.readBoolean(jsonReader2, resourceReceivedComparator2.mIsXiaomiPushDisabled);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "disableWebHttps":
                    try {
                        resourceReceivedComparator2.mDisableWebHttps = BooleanAdapter.readBoolean(jsonReader2, resourceReceivedComparator2.mDisableWebHttps);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "magicFaceReminder":
                    try {
                        // Strings also take no fallback, so a JSON null sets mMagicFaceReminder to
                        // null.
                        resourceReceivedComparator2.mMagicFaceReminder = TypeAdapters.STRING.read(jsonReader2);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "sharePanelConfig":
                    try {
                        resourceReceivedComparator2.mSharePanelConfig = this.sharePanelConfigAdapter.read(jsonReader2);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "imageQuality":
                    try {
                        resourceReceivedComparator2.mImageQuality = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, resourceReceivedComparator2.mImageQuality);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "forceEmojiCompat":
                    try {
                        resourceReceivedComparator2.mIsForceEmojiCompat = BooleanAdapter.readBoolean(jsonReader2, resourceReceivedComparator2.mIsForceEmojiCompat);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "imageMaxSize":
                    try {
                        resourceReceivedComparator2.mImageMaxSize = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, resourceReceivedComparator2.mImageMaxSize);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "imageFileMaxSize":
                    try {
                        resourceReceivedComparator2.mImageFileMaxSize = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, resourceReceivedComparator2.mImageFileMaxSize);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "clientProtoLogOff":
                    try {
                        resourceReceivedComparator2.mClientProtoLogOff = BooleanAdapter.readBoolean(jsonReader2, resourceReceivedComparator2.mClientProtoLogOff);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                case "api_success_log_ratio":
                    try {
                        resourceReceivedComparator2.mApiSuccessLogRatio = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader2, resourceReceivedComparator2.mApiSuccessLogRatio);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        throw new IOException(e);
                    }
                default:
                    // Names not in the switch go to the handler, or are skipped so the reader
                    // advances past their values.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader2);
                        return;
                    } else {
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ResourceReceivedComparator();
    }

    public StartupResponse$TypeAdapter(Gson gson) {
        // This is the only adapter fetched with a freshly built token; the other three reuse the
        // static tokens of their sibling adapter classes, and Gson resolves each token to the
        // adapter it has for that type.
        this.diagnosisLogLevelAdapter = gson.getAdapter(TypeToken.get(ResourceReceivedComparator.DiagnosisClientLogLevel.class));
        this.sharePanelConfigAdapter = gson.getAdapter(StartupResponse$SharePanelConfig$TypeAdapter.panelConfigToken);
        this.commentGuideConfigAdapter = gson.getAdapter(StartupResponse$SelectCommentGuideConfig$TypeAdapter.guideConfigToken);
        this.promotionUrlMappingAdapter = gson.getAdapter(StartupResponse$PromotionActivityPageUrlMapping$TypeAdapter.pageUrlMappingToken);
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object resourceReceivedComparator) throws IOException {
        ResourceReceivedComparator resourceReceivedComparator2 = (ResourceReceivedComparator) resourceReceivedComparator;
        // A null model is written as JSON null.
        if (resourceReceivedComparator2 == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Keys are written in a different order from the cases in parseToBean; reading dispatches
        // by name, so the order does not affect a round trip.
        jsonWriter.name("api_success_log_ratio");
        // Primitive floats and ints are always written as numbers; a NaN or infinite float makes
        // JsonWriter throw unless the writer is lenient.
        jsonWriter.value(resourceReceivedComparator2.mApiSuccessLogRatio);
        jsonWriter.name("imageQuality");
        jsonWriter.value(resourceReceivedComparator2.mImageQuality);
        jsonWriter.name("imageMaxSize");
        jsonWriter.value(resourceReceivedComparator2.mImageMaxSize);
        jsonWriter.name("imageFileMaxSize");
        jsonWriter.value(resourceReceivedComparator2.mImageFileMaxSize);
        jsonWriter.name("magic_emoji_3d_enable");
        // Booleans are always written as true or false, never null.
        jsonWriter.value(resourceReceivedComparator2.mMagicEmoji3DEnable);
        jsonWriter.name("magicFaceReminder");
        String str = resourceReceivedComparator2.mMagicFaceReminder;
        // A missing string is written as JSON null, so the key is still present.
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("clientProtoLogOff");
        jsonWriter.value(resourceReceivedComparator2.mClientProtoLogOff);
        jsonWriter.name("snapShowHour");
        jsonWriter.value(resourceReceivedComparator2.mSnapShowHour);
        jsonWriter.name("disableWebHttps");
        jsonWriter.value(resourceReceivedComparator2.mDisableWebHttps);
        jsonWriter.name("diagnosis_client_log_level");
        ResourceReceivedComparator.DiagnosisClientLogLevel diagnosisClientLogLevel = resourceReceivedComparator2.mDiagnosisClientLogLevel;
        if (diagnosisClientLogLevel != null) {
            // Absent nested objects here and below are written as null instead of being left out.
            this.diagnosisLogLevelAdapter.write(jsonWriter, diagnosisClientLogLevel);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mDiagnosisLogLevel");
        jsonWriter.value(resourceReceivedComparator2.mDiagnosisLogLevel);
        jsonWriter.name("imageDownloadStatisticRatio");
        jsonWriter.value(resourceReceivedComparator2.mImageStatisticRatio);
        jsonWriter.name("xiaomi_push_disabled");
        jsonWriter.value(resourceReceivedComparator2.mIsXiaomiPushDisabled);
        jsonWriter.name("defaultSwitchValue");
        jsonWriter.value(resourceReceivedComparator2.defaultSwitchValue);
        jsonWriter.name("forceEmojiCompat");
        jsonWriter.value(resourceReceivedComparator2.mIsForceEmojiCompat);
        jsonWriter.name("httpDnsLogRatio");
        jsonWriter.value(resourceReceivedComparator2.httpDnsLogRatio);
        jsonWriter.name("sharePanelConfig");
        ResourceReceivedComparator.SharePanelConfig sharePanelConfig = resourceReceivedComparator2.mSharePanelConfig;
        if (sharePanelConfig != null) {
            this.sharePanelConfigAdapter.write(jsonWriter, sharePanelConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("commentGuideConfig");
        ResourceReceivedComparator.SelectCommentGuideConfig selectCommentGuideConfig = resourceReceivedComparator2.mCommentGuideConfig;
        if (selectCommentGuideConfig != null) {
            this.commentGuideConfigAdapter.write(jsonWriter, selectCommentGuideConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("clearDataByPush");
        // The raw JsonObject is written back under the "clearDataByPush" key it was read from.
        com.google.gson.JsonObject preRequestConfig = resourceReceivedComparator2.mPreRequestConfig;
        if (preRequestConfig != null) {
            KnownTypeAdapters.JSON_OBJECT.write(jsonWriter, preRequestConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("promotionActivityPageUrlMapping");
        ResourceReceivedComparator.PromotionActivityPageUrlMapping promotionActivityPageUrlMapping = resourceReceivedComparator2.promotionUrlMapping;
        if (promotionActivityPageUrlMapping != null) {
            // The nested adapter writes its own object; for the mapping shown in this document,
            // that means both list keys.
            this.promotionUrlMappingAdapter.write(jsonWriter, promotionActivityPageUrlMapping);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
