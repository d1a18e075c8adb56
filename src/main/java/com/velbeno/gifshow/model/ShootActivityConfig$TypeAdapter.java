/*
 * Converts ShootActivityConfig to and from JSON for Gson through the Stag adapter base. The
 * constructor looks up the child adapters for the action, the CDN URL elements and the entry float
 * once, and both write and parseToBean reuse them. write emits every key in a fixed order and
 * writes an explicit null for each absent reference. parseToBean handles one key per call, in any
 * order, and passes keys it does not know to the unknown-field handler or skips them. Several JSON
 * keys differ from the Java field names; for example, "floatCloseSwitch" fills mHasCloseSwitch and
 * "cameraIcon" fills mCameraIconUrl.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.model3.ShootActivityConfigArrayFactory;
import app.model3.ShootActivityConfigCdnUrlArrayFactory;

import app.util7.BooleanAdapter;

public final class ShootActivityConfig$TypeAdapter extends StagTypeAdapter<ShootActivityConfig> {
    /**
     * Public static token for the model type, following the same pattern as
     * CDNUrl$TypeAdapter.typeToken, which the constructor uses.
     */
    public static final TypeToken<ShootActivityConfig> typeToken = TypeToken.get(ShootActivityConfig.class);
    /**
     * Child adapters are resolved from the Gson instance in the constructor and reused for every
     * nested value. cdnUrlAdapter is the element adapter for both URL arrays.
     */
    public final TypeAdapter<ShootActivityConfig.Action> actionAdapter;
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;
    public final TypeAdapter<ShootActivityConfig.EntryFloat> entryFloatAdapter;

    /**
     * Each nested type is resolved once here rather than on every write or read, so the Gson
     * passed in decides which adapters serve the action, CDN URL and entry float values.
     */
    public ShootActivityConfig$TypeAdapter(Gson gson) {
        TypeToken<ShootActivityConfig.Action> actionToken = TypeToken.get(ShootActivityConfig.Action.class);
        TypeToken<ShootActivityConfig.EntryFloat> entryFloatToken = TypeToken.get(ShootActivityConfig.EntryFloat.class);
        actionAdapter = gson.getAdapter(actionToken);
        cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
        entryFloatAdapter = gson.getAdapter(entryFloatToken);
    }

    @Override
    public ShootActivityConfig createModel() {
        return new ShootActivityConfig();
    }

    @Override
    public void write(JsonWriter jsonWriter, ShootActivityConfig shootActivityConfig) throws IOException {
        ShootActivityConfig activityConfig = shootActivityConfig;
        // A null config becomes a JSON null rather than an empty object.
        if (activityConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The key order is fixed from here on. Reference fields write an explicit null instead of
        // omitting the key, so the output object always carries all 13 keys.
        jsonWriter.name("id");
        String id = activityConfig.id;
        if (id != null) {
            TypeAdapters.STRING.write(jsonWriter, id);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("noahResourceId");
        String noahResourceId = activityConfig.noahResourceId;
        if (noahResourceId != null) {
            TypeAdapters.STRING.write(jsonWriter, noahResourceId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("type");
        String type = activityConfig.type;
        if (type != null) {
            TypeAdapters.STRING.write(jsonWriter, type);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("action");
        ShootActivityConfig.Action action = activityConfig.mAction;
        if (action != null) {
            this.actionAdapter.write(jsonWriter, action);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("cameraIcon");
        // A fresh ArrayTypeAdapter is built on each call, pairing the shared CDN URL element
        // adapter with an array factory bound to this adapter. Camera icons use
        // ShootActivityConfigArrayFactory and bubble pictures use
        // ShootActivityConfigCdnUrlArrayFactory, and parseToBean uses the same pairing for each
        // key.
        if (activityConfig.mCameraIconUrl != null) {
            new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new ShootActivityConfigArrayFactory(this)).write(jsonWriter, activityConfig.mCameraIconUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("bubblePic");
        if (activityConfig.mBubblePicUrl != null) {
            new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new ShootActivityConfigCdnUrlArrayFactory(this)).write(jsonWriter, activityConfig.mBubblePicUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("entryFloat");
        ShootActivityConfig.EntryFloat entryFloat = activityConfig.mEntryFloat;
        if (entryFloat != null) {
            this.entryFloatAdapter.write(jsonWriter, entryFloat);
        } else {
            jsonWriter.nullValue();
        }
        // The six remaining values are primitives, so they are written directly and are never
        // null. The last one is a boolean, emitted as JSON true or false.
        jsonWriter.name("showPeriodTime");
        jsonWriter.value(activityConfig.mShowPeriodTime);
        jsonWriter.name("bubbleTimesPerDay");
        jsonWriter.value(activityConfig.mBubbleTimesPerDay);
        jsonWriter.name("iconTimesPerDay");
        jsonWriter.value(activityConfig.mIconTimesPerDay);
        jsonWriter.name("floatClosePeriod");
        jsonWriter.value(activityConfig.mFloatClosePeriod);
        jsonWriter.name("floatCloseTimesPerDay");
        jsonWriter.value(activityConfig.mFloatCloseTimesPerDay);
        jsonWriter.name("floatCloseSwitch");
        jsonWriter.value(activityConfig.mHasCloseSwitch);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, ShootActivityConfig shootActivityConfig, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ShootActivityConfig activityConfig = shootActivityConfig;
        String name = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "cameraIcon":
                    // The CDNUrl[] cast holds only if ShootActivityConfigArrayFactory builds a
                    // CDNUrl array; otherwise a ClassCastException is thrown at this line.
                    activityConfig.mCameraIconUrl = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new ShootActivityConfigArrayFactory(this)).read(jsonReader);
                    return;
                case "entryFloat":
                    activityConfig.mEntryFloat = this.entryFloatAdapter.read(jsonReader);
                    return;
                case "action":
                    activityConfig.mAction = this.actionAdapter.read(jsonReader);
                    return;
                case "bubbleTimesPerDay":
                    // Each int key hands the field's current value to the Stag reader as its
                    // default argument. That value comes from createModel or from an earlier
                    // occurrence of the same key.
                    activityConfig.mBubbleTimesPerDay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, activityConfig.mBubbleTimesPerDay);
                    return;
                case "floatClosePeriod":
                    activityConfig.mFloatClosePeriod = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, activityConfig.mFloatClosePeriod);
                    return;
                case "id":
                    activityConfig.id = TypeAdapters.STRING.read(jsonReader);
                    return;
                case "type":
                    activityConfig.type = TypeAdapters.STRING.read(jsonReader);
                    return;
                case "floatCloseSwitch":
                    // The "floatCloseSwitch" key fills mHasCloseSwitch through BooleanAdapter,
                    // passing the current flag in. SlideFollowPymkConfig uses the same reader for
                    // enableShow.
                    activityConfig.mHasCloseSwitch = BooleanAdapter.readBoolean(jsonReader, activityConfig.mHasCloseSwitch);
                    return;
                case "noahResourceId":
                    activityConfig.noahResourceId = TypeAdapters.STRING.read(jsonReader);
                    return;
                case "bubblePic":
                    activityConfig.mBubblePicUrl = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter(this.cdnUrlAdapter, new ShootActivityConfigCdnUrlArrayFactory(this)).read(jsonReader);
                    return;
                case "iconTimesPerDay":
                    activityConfig.mIconTimesPerDay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, activityConfig.mIconTimesPerDay);
                    return;
                case "showPeriodTime":
                    activityConfig.mShowPeriodTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, activityConfig.mShowPeriodTime);
                    return;
                case "floatCloseTimesPerDay":
                    activityConfig.mFloatCloseTimesPerDay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, activityConfig.mFloatCloseTimesPerDay);
                    return;
                default:
                    // A handler that declined to intercept still receives the unknown key here.
                    // Without a handler, skipValue discards the whole value, including any nested
                    // object or array.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                        return;
                    } else {
                        jsonReader.skipValue();
                        return;
                    }
            }
        }
    }
}
