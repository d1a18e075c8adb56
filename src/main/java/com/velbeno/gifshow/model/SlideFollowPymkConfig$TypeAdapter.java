/*
 * Converts SlideFollowPymkConfig to and from JSON with four keys: the boolean "enableShow" and the
 * int counts "enterFollowCount", "totalPlayCount" and "continuousPlayCount". All values are
 * primitives, so write never emits null for a field, and the constructor's Gson argument is
 * unused. parseToBean fills one key per call, in any order, passing each field's current value to
 * the reader. Other keys go to the unknown-field handler or are skipped.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;


import app.util7.BooleanAdapter;

public final class SlideFollowPymkConfig$TypeAdapter extends StagTypeAdapter<SlideFollowPymkConfig> {
    public static final TypeToken<SlideFollowPymkConfig> typeToken = TypeToken.get(SlideFollowPymkConfig.class);

    public SlideFollowPymkConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public SlideFollowPymkConfig createModel() {
        return new SlideFollowPymkConfig();
    }

    @Override
    public void write(JsonWriter jsonWriter, SlideFollowPymkConfig slideFollowPymkConfig) throws IOException {
        SlideFollowPymkConfig pymkConfig = slideFollowPymkConfig;
        // A null config becomes a JSON null rather than an empty object.
        if (pymkConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("enableShow");
        jsonWriter.value(pymkConfig.enableShow);
        jsonWriter.name("enterFollowCount");
        jsonWriter.value(pymkConfig.enterFollowCount);
        jsonWriter.name("totalPlayCount");
        jsonWriter.value(pymkConfig.totalPlayCount);
        jsonWriter.name("continuousPlayCount");
        jsonWriter.value(pymkConfig.continuousPlayCount);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, SlideFollowPymkConfig slideFollowPymkConfig, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        SlideFollowPymkConfig pymkConfig = slideFollowPymkConfig;
        String name = jsonReader.nextName();
        // If the handler intercepts the name, it owns the value and none of the cases below run.
        // Nothing follows the switch, so break here has the same effect as the return used in
        // ShootActivityConfig$TypeAdapter.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "continuousPlayCount":
                    pymkConfig.continuousPlayCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, pymkConfig.continuousPlayCount);
                    break;
                case "totalPlayCount":
                    pymkConfig.totalPlayCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, pymkConfig.totalPlayCount);
                    break;
                case "enterFollowCount":
                    pymkConfig.enterFollowCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, pymkConfig.enterFollowCount);
                    break;
                case "enableShow":
                    pymkConfig.enableShow = BooleanAdapter.readBoolean(jsonReader, pymkConfig.enableShow);
                    break;
                default:
                    // Without a handler, skipValue drops the whole value so the next nextName call
                    // lands on the following key.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
