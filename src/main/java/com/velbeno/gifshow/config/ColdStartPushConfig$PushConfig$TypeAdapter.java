/*
 * Turns the Android push config to and from JSON through Stag, reading one key per parseToBean
 * call into a PushConfig and writing all eleven keys in write. Keys and fields are named apart,
 * e.g. "onLike" fills mShowOnLike and "configList" fills mPushConfigList, so renaming either side
 * breaks the mapping without any error. The nested list and in-app map go through adapters Gson
 * serves for their types, fetched once in the constructor.
 */
package com.velbeno.gifshow.config;

import java.io.IOException;
import java.util.Map;

import app.util7.BooleanAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.config.ColdStartPushConfig.InAppPushConfig;
import com.velbeno.gifshow.config.ColdStartPushConfig.PushConfig;
import com.velbeno.gifshow.config.ColdStartPushConfig.PushConfigList;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for the Android push config: when push permission is asked (showPushPeriod, the onXxx
 * flags), how often (minPushInterval, maxPushCountInOneWeek) and the nested config list and in-app
 * push settings, which go through Gson's adapters for their types.
 */
public final class ColdStartPushConfig$PushConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<PushConfig> pushConfigTypeToken = TypeToken.get(PushConfig.class);

    public final TypeAdapter<PushConfigList> configListAdapter;
    public final TypeAdapter<Map<String, InAppPushConfig>> inAppPushConfigAdapter;

    @SuppressWarnings("unchecked")
    public ColdStartPushConfig$PushConfig$TypeAdapter(Gson gson) {
        configListAdapter = gson.getAdapter(PushConfigList.class);
        // The map's key and value types are kept by a parameterized TypeToken; getAdapter then
        // gives a wildcard-typed adapter, hence the cast that the suppression on the constructor
        // covers.
        inAppPushConfigAdapter = (TypeAdapter<Map<String, InAppPushConfig>>) gson.getAdapter(
                TypeToken.getParameterized(Map.class, String.class, InAppPushConfig.class));
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new PushConfig();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        // The raw StagTypeAdapter hands the model in as Object, so it is cast back to PushConfig
        // here.
        PushConfig pushConfig = (PushConfig) obj;
        String fieldName = jsonReader.nextName();
        // If the handler claims the key, the method returns and leaves the value to it.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            return;
        }
        switch (fieldName) {
            case "showPushPeriod":
                // A new array adapter is built on each read, with Gson's STRING adapter for the
                // elements; its result is cast to String[].
                pushConfig.mShowPushPeriod = (String[]) new KnownTypeAdapters.ArrayTypeAdapter<>(TypeAdapters.STRING, new PushConfigArrayAdapterAlt(this)).read(jsonReader);
                return;
            case "onSignup":
                // The flag's current value goes along with the read, the same pattern as the Stag
                // int and long reads below, whose passed value is the fallback on null.
                pushConfig.mShowOnSignup = BooleanAdapter.readBoolean(jsonReader, pushConfig.mShowOnSignup);
                return;
            case "onStartup":
                pushConfig.mShowOnStartup = BooleanAdapter.readBoolean(jsonReader, pushConfig.mShowOnStartup);
                return;
            case "onLike":
                pushConfig.mShowOnLike = BooleanAdapter.readBoolean(jsonReader, pushConfig.mShowOnLike);
                return;
            case "onOpenNotifyPage":
                pushConfig.mShowOnOpenNotifyPage = BooleanAdapter.readBoolean(jsonReader, pushConfig.mShowOnOpenNotifyPage);
                return;
            case "onOpenProfilePage":
                pushConfig.mShowOnOpenProfilePage = BooleanAdapter.readBoolean(jsonReader, pushConfig.mShowOnOpenProfilePage);
                return;
            case "minPushInterval":
                // Read as a long with the current value as fallback, while the weekly count below
                // is an int.
                pushConfig.mMinPushInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, pushConfig.mMinPushInterval);
                return;
            case "maxPushCountInOneWeek":
                pushConfig.mMaxPushCountInOneWeek = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, pushConfig.mMaxPushCountInOneWeek);
                return;
            case "configList":
                pushConfig.mPushConfigList = configListAdapter.read(jsonReader);
                return;
            case "slidingGuide":
                pushConfig.mSlidingGuide = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, pushConfig.mSlidingGuide);
                return;
            case "inAppPushConfig":
                // The whole map is replaced by the one just read, not merged into an existing map.
                pushConfig.mInAppPushConfig = inAppPushConfigAdapter.read(jsonReader);
                return;
            // Example: for {"onLike":true,"foo":1} the first call sets mShowOnLike and the second
            // sends "foo" to the handler, or skips its value so the reader lands on the next name.
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        PushConfig pushConfig = (PushConfig) obj;
        // A null model becomes a JSON null instead of an empty object.
        if (pushConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Nullable fields are written with an explicit null value rather than left out, so every
        // key is present in the output.
        jsonWriter.name("showPushPeriod");
        if (pushConfig.mShowPushPeriod != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(TypeAdapters.STRING, new PushConfigArrayAdapter(this)).write(jsonWriter, pushConfig.mShowPushPeriod);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("onSignup");
        // Booleans and numbers are written even when they still hold their defaults.
        jsonWriter.value(pushConfig.mShowOnSignup);
        jsonWriter.name("onStartup");
        jsonWriter.value(pushConfig.mShowOnStartup);
        jsonWriter.name("onLike");
        jsonWriter.value(pushConfig.mShowOnLike);
        jsonWriter.name("onOpenNotifyPage");
        jsonWriter.value(pushConfig.mShowOnOpenNotifyPage);
        jsonWriter.name("onOpenProfilePage");
        jsonWriter.value(pushConfig.mShowOnOpenProfilePage);
        jsonWriter.name("minPushInterval");
        jsonWriter.value(pushConfig.mMinPushInterval);
        jsonWriter.name("maxPushCountInOneWeek");
        jsonWriter.value(pushConfig.mMaxPushCountInOneWeek);
        jsonWriter.name("configList");
        if (pushConfig.mPushConfigList != null) {
            configListAdapter.write(jsonWriter, pushConfig.mPushConfigList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("slidingGuide");
        jsonWriter.value(pushConfig.mSlidingGuide);
        jsonWriter.name("inAppPushConfig");
        if (pushConfig.mInAppPushConfig != null) {
            inAppPushConfigAdapter.write(jsonWriter, pushConfig.mInAppPushConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
