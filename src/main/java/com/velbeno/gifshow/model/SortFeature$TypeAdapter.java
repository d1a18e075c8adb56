/*
 * Converts SortFeature to and from JSON with a "name" string kept in mName and a "value" float
 * kept in mValue. write always emits both keys, with null for a missing name. parseToBean consumes
 * one key per call, in any order. The Gson argument is unused because no nested adapters are
 * needed.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

public final class SortFeature$TypeAdapter extends StagTypeAdapter<SortFeature> {
    public static final TypeToken<SortFeature> typeToken = TypeToken.get(SortFeature.class);

    public SortFeature$TypeAdapter(Gson gson) {
    }

    @Override
    public SortFeature createModel() {
        return new SortFeature();
    }

    @Override
    public void write(JsonWriter jsonWriter, SortFeature sortFeature) throws IOException {
        SortFeature feature = sortFeature;
        if (feature == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("name");
        String name = feature.mName;
        if (name != null) {
            TypeAdapters.STRING.write(jsonWriter, name);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("value");
        // mValue is a primitive float, so this key is never null in the output.
        jsonWriter.value(feature.mValue);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, SortFeature sortFeature, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        SortFeature feature = sortFeature;
        String name = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            // The nested checks act as a switch: "name", then "value", and anything else goes to
            // the handler or to skipValue, which keeps the reader aligned on the next key.
            if (!name.equals("name")) {
                if (!name.equals("value")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                } else {
                    // The current mValue is passed as the float reader's default argument.
                    feature.mValue = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, feature.mValue);
                }
            } else {
                feature.mName = TypeAdapters.STRING.read(jsonReader);
            }
        }
    }
}
