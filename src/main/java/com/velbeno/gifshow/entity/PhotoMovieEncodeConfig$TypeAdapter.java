/*
 * A Stag TypeAdapter that converts PhotoMovieEncodeConfig, a set of video encoding parameters, to
 * and from JSON. The constructor fetches from Gson three adapters for the nested
 * ImportEncodeConfig, SkipTranscodingConfig and MvEncodeConfig objects, and both parseToBean and
 * write use those same adapters. createModel supplies an empty instance, and parseToBean fills it
 * one name/value pair per call, choosing a reader by field type. write emits every field in a
 * fixed order. Several JSON keys differ from the field names; for example, importParams fills
 * mImportConfig.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.util7.BooleanAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class PhotoMovieEncodeConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Public token for PhotoMovieEncodeConfig, built once when the class loads.
     */
    public static final com.google.gson.reflect.TypeToken<com.velbeno.gifshow.entity.PhotoMovieEncodeConfig> TYPE_TOKEN = com.google.gson.reflect.TypeToken.get(com.velbeno.gifshow.entity.PhotoMovieEncodeConfig.class);

    /**
     * Reads and writes the nested importParams object; it is assigned in the constructor at the
     * end of the class.
     */
    public final com.google.gson.TypeAdapter<com.velbeno.gifshow.entity.EncodeConfig.ImportEncodeConfig> importParamsAdapter;

    /**
     * Handles the key skipTranscodeConfig, which fills mSkipTranscodingConfig.
     */
    public final com.google.gson.TypeAdapter<com.velbeno.gifshow.entity.EncodeConfig.SkipTranscodingConfig> skipTranscodeConfigAdapter;

    /**
     * Handles the key mvEncodeParams, which fills mMvEncodeConfig.
     */
    public final com.google.gson.TypeAdapter<com.velbeno.gifshow.entity.EncodeConfig.MvEncodeConfig> mvEncodeConfigAdapter;

    @Override
    @SuppressWarnings("unchecked")
    public void parseToBean(JsonReader jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        com.velbeno.gifshow.entity.PhotoMovieEncodeConfig typedModel = (com.velbeno.gifshow.entity.PhotoMovieEncodeConfig) model;
        // Consumes only the property name; each case below must consume its value so the caller's
        // loop over the object stays aligned.
        final String key = jsonReader.nextName();
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(key, jsonReader)) {
            return;
        }
        switch (key) {
            case "supportCAPE":
                // Booleans are read through BooleanAdapter.readBoolean, with the current field
                // value as the second argument, while write emits them with plain
                // JsonWriter.value(boolean).
                typedModel.supportCAPE = BooleanAdapter.readBoolean(jsonReader, typedModel.supportCAPE);
                break;
            case "skipTranscodeConfig":
                typedModel.mSkipTranscodingConfig = skipTranscodeConfigAdapter.read(jsonReader);
                break;
            case "meMethod":
                // Int and long fields pass their current value to the Stag primitive readers along
                // with the reader.
                typedModel.mMeMethod = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mMeMethod);
                break;
            case "imageMaxHeight":
                typedModel.mImageMaxHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mImageMaxHeight);
                break;
            case "x264Params":
                // Gson's STRING adapter returns null for a JSON null, so this field can become
                // null; write checks for that case.
                typedModel.mX264Params = com.google.gson.internal.bind.TypeAdapters.STRING.read(jsonReader);
                break;
            case "height":
                typedModel.mHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mHeight);
                break;
            case "mvEncodeParams":
                // Nested object read by the adapter obtained in the constructor; the key
                // mvEncodeParams differs from the field name.
                typedModel.mMvEncodeConfig = mvEncodeConfigAdapter.read(jsonReader);
                break;
            case "videoBitrate":
                typedModel.mVideoBitrate = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mVideoBitrate);
                break;
            case "x264ParamsCellular":
                typedModel.mX264ParamsCellular = com.google.gson.internal.bind.TypeAdapters.STRING.read(jsonReader);
                break;
            case "meSubpelQuality":
                typedModel.mMeSubpelQuality = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mMeSubpelQuality);
                break;
            case "id":
                typedModel.mId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, typedModel.mId);
                break;
            case "delay":
                typedModel.mDelay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mDelay);
                break;
            case "meCmp":
                typedModel.mMeCmp = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mMeCmp);
                break;
            case "width":
                typedModel.mWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mWidth);
                break;
            case "gopSize":
                typedModel.mGopSize = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mGopSize);
                break;
            case "hardwareEncode":
                typedModel.mHardwareEncode = BooleanAdapter.readBoolean(jsonReader, typedModel.mHardwareEncode);
                break;
            case "x264ParamsPipeline":
                // The key x264ParamsPipeline fills mPipelineX264Params, not a field named after
                // the key.
                typedModel.mPipelineX264Params = com.google.gson.internal.bind.TypeAdapters.STRING.read(jsonReader);
                break;
            case "use265Encode":
                typedModel.mUse265Encode = BooleanAdapter.readBoolean(jsonReader, typedModel.mUse265Encode);
                break;
            case "maxQdiff":
                typedModel.mMaxQdiff = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mMaxQdiff);
                break;
            case "forceDisableOpenglSync":
                typedModel.mForceDisableOpenglSync = BooleanAdapter.readBoolean(jsonReader, typedModel.mForceDisableOpenglSync);
                break;
            case "iQuantFactor":
                // Double fields go through the Stag double reader; iQuantFactor and qcompress are
                // the only doubles here.
                typedModel.mIQuantFactor = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(jsonReader, typedModel.mIQuantFactor);
                break;
            case "meRange":
                typedModel.mMeRange = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mMeRange);
                break;
            case "qcompress":
                typedModel.mQcompress = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(jsonReader, typedModel.mQcompress);
                break;
            case "videoQmax":
                typedModel.mVideoQmax = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mVideoQmax);
                break;
            case "videoQmin":
                typedModel.mVideoQmin = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mVideoQmin);
                break;
            case "scenechangeThreshold":
                typedModel.mScenechangeThreshold = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mScenechangeThreshold);
                break;
            case "imageMaxWidth":
                typedModel.mImageMaxWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, typedModel.mImageMaxWidth);
                break;
            case "importParams":
                // The key importParams fills mImportConfig through the nested adapter.
                typedModel.mImportConfig = importParamsAdapter.read(jsonReader);
                break;
            case "allowHardwareEncodeTest":
                typedModel.mAllowHardwareEncodeTest = BooleanAdapter.readBoolean(jsonReader, typedModel.mAllowHardwareEncodeTest);
                break;
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(key, jsonReader);
                } else {
                    // Consumes the unknown value so the next call starts at a property name.
                    jsonReader.skipValue();
                }
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        com.velbeno.gifshow.entity.PhotoMovieEncodeConfig typedModel = (com.velbeno.gifshow.entity.PhotoMovieEncodeConfig) model;
        // A null model becomes a JSON null rather than an empty object.
        if (typedModel == null) {
            jsonWriter.nullValue();
            return;
        }
        // Each key written here has a matching case in parseToBean, so a written object reads back
        // into the same fields. Primitives are written unconditionally, so a default 0 or false
        // still appears in the output.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        jsonWriter.value(typedModel.mId);
        jsonWriter.name("videoBitrate");
        jsonWriter.value(typedModel.mVideoBitrate);
        jsonWriter.name("videoQmin");
        jsonWriter.value(typedModel.mVideoQmin);
        jsonWriter.name("videoQmax");
        jsonWriter.value(typedModel.mVideoQmax);
        jsonWriter.name("delay");
        jsonWriter.value(typedModel.mDelay);
        jsonWriter.name("width");
        jsonWriter.value(typedModel.mWidth);
        jsonWriter.name("height");
        jsonWriter.value(typedModel.mHeight);
        jsonWriter.name("maxQdiff");
        jsonWriter.value(typedModel.mMaxQdiff);
        jsonWriter.name("meCmp");
        jsonWriter.value(typedModel.mMeCmp);
        jsonWriter.name("meRange");
        jsonWriter.value(typedModel.mMeRange);
        jsonWriter.name("scenechangeThreshold");
        jsonWriter.value(typedModel.mScenechangeThreshold);
        jsonWriter.name("meMethod");
        jsonWriter.value(typedModel.mMeMethod);
        jsonWriter.name("meSubpelQuality");
        jsonWriter.value(typedModel.mMeSubpelQuality);
        jsonWriter.name("iQuantFactor");
        // JsonWriter.value(double) rejects NaN and infinities unless the writer is lenient, so
        // mIQuantFactor and mQcompress must be finite to be written.
        jsonWriter.value(typedModel.mIQuantFactor);
        jsonWriter.name("qcompress");
        jsonWriter.value(typedModel.mQcompress);
        jsonWriter.name("gopSize");
        jsonWriter.value(typedModel.mGopSize);
        jsonWriter.name("x264Params");
        // Reference-typed values are checked for null and written as JSON null, so the key is
        // always present even when the value is unset. For example, a null mX264Params yields
        // "x264Params":null.
        String mX264Params = typedModel.mX264Params;
        if (mX264Params != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write(jsonWriter, mX264Params);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("x264ParamsCellular");
        String mX264ParamsCellular = typedModel.mX264ParamsCellular;
        if (mX264ParamsCellular != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write(jsonWriter, mX264ParamsCellular);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("use265Encode");
        jsonWriter.value(typedModel.mUse265Encode);
        jsonWriter.name("hardwareEncode");
        jsonWriter.value(typedModel.mHardwareEncode);
        jsonWriter.name("allowHardwareEncodeTest");
        jsonWriter.value(typedModel.mAllowHardwareEncodeTest);
        jsonWriter.name("imageMaxWidth");
        jsonWriter.value(typedModel.mImageMaxWidth);
        jsonWriter.name("imageMaxHeight");
        jsonWriter.value(typedModel.mImageMaxHeight);
        jsonWriter.name("importParams");
        com.velbeno.gifshow.entity.EncodeConfig.ImportEncodeConfig mImportConfig = typedModel.mImportConfig;
        if (mImportConfig != null) {
            // Uses the same nested adapter that parseToBean reads with, so the two sides stay in
            // step for this object.
            importParamsAdapter.write(jsonWriter, mImportConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("forceDisableOpenglSync");
        jsonWriter.value(typedModel.mForceDisableOpenglSync);
        jsonWriter.name("skipTranscodeConfig");
        com.velbeno.gifshow.entity.EncodeConfig.SkipTranscodingConfig mSkipTranscodingConfig = typedModel.mSkipTranscodingConfig;
        if (mSkipTranscodingConfig != null) {
            skipTranscodeConfigAdapter.write(jsonWriter, mSkipTranscodingConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("x264ParamsPipeline");
        String mPipelineX264Params = typedModel.mPipelineX264Params;
        if (mPipelineX264Params != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write(jsonWriter, mPipelineX264Params);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mvEncodeParams");
        com.velbeno.gifshow.entity.EncodeConfig.MvEncodeConfig mMvEncodeConfig = typedModel.mMvEncodeConfig;
        if (mMvEncodeConfig != null) {
            mvEncodeConfigAdapter.write(jsonWriter, mMvEncodeConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("supportCAPE");
        // Last key written; reading does not depend on this order because parseToBean switches on
        // names.
        jsonWriter.value(typedModel.supportCAPE);
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        // Returns the empty model that parseToBean fills field by field; fields missing from the
        // JSON keep their constructor defaults.
        return new com.velbeno.gifshow.entity.PhotoMovieEncodeConfig();
    }

    /**
     * Asks Gson for the adapter of each nested config type named by INSTANCE, so the nested
     * objects are read and written by whatever adapter this Gson instance resolves for those
     * types.
     */
    public PhotoMovieEncodeConfig$TypeAdapter(com.google.gson.Gson gson) {
        this.importParamsAdapter = gson.getAdapter(com.velbeno.gifshow.entity.EncodeConfig$ImportEncodeConfig$TypeAdapter.INSTANCE);
        this.skipTranscodeConfigAdapter = gson.getAdapter(com.velbeno.gifshow.entity.EncodeConfig$SkipTranscodingConfig$TypeAdapter.INSTANCE);
        this.mvEncodeConfigAdapter = gson.getAdapter(com.velbeno.gifshow.entity.EncodeConfig$MvEncodeConfig$TypeAdapter.INSTANCE);
    }
}
