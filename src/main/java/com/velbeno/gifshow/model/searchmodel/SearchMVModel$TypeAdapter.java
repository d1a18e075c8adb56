/*
 * Converts HashTagInfo to and from JSON with eight keys: four strings (bucket, hashtagName, img,
 * schemaAddr), an int position and three longs (hashtagId, effectUsedCount, photoUsedCount). write
 * emits them in a fixed order, and parseToBean reads one name per call using the same key
 * spellings, so written output reads back into the same fields. No nested adapter is needed, so
 * the Gson argument is unused.
 */
package com.velbeno.gifshow.model.searchmodel;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import app.search.model.HashTagInfo;

public final class SearchMVModel$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(HashTagInfo.class);
    }

    @Override
    public Object createModel() {
        return new HashTagInfo();
    }

    public SearchMVModel$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        HashTagInfo modelType = (HashTagInfo) model;
        if (modelType == null) {
            jsonWriter.nullValue();
            return;
        }
        // Several keys differ from the field names: img fills mImage, effectUsedCount fills
        // mTemplateCount, photoUsedCount fills mUsedCount and schemaAddr fills mActionUrl.
        jsonWriter.beginObject();
        jsonWriter.name("bucket");
        String locationName = modelType.mBucket;
        if (locationName != null) {
            TypeAdapters.STRING.write(jsonWriter, locationName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("position");
        // The numeric fields are primitives and are always written, as 0 when never set.
        jsonWriter.value(modelType.mPosition);
        jsonWriter.name("hashtagId");
        // Written as a JSON number. A long past 2^53 keeps its digits in the text but loses
        // precision in readers that parse numbers as doubles.
        jsonWriter.value(modelType.mHashTagId);
        jsonWriter.name("hashtagName");
        String groupName = modelType.mHashTagName;
        if (groupName != null) {
            TypeAdapters.STRING.write(jsonWriter, groupName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("img");
        String mediaFileName = modelType.mImage;
        if (mediaFileName != null) {
            TypeAdapters.STRING.write(jsonWriter, mediaFileName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("effectUsedCount");
        jsonWriter.value(modelType.mTemplateCount);
        jsonWriter.name("photoUsedCount");
        jsonWriter.value(modelType.mUsedCount);
        jsonWriter.name("schemaAddr");
        String action = modelType.mActionUrl;
        if (action != null) {
            TypeAdapters.STRING.write(jsonWriter, action);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        HashTagInfo modelType = (HashTagInfo) model;
        String peekedString = jsonReader2.nextName();
        // A handler that intercepts the name has consumed the value, so the bean keeps its fields.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(peekedString, jsonReader2)) {
            Objects.requireNonNull(peekedString);
            switch (peekedString) {
                case "bucket":
                    modelType.mBucket = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "photoUsedCount":
                    // Counts and the id are read as longs, so a count such as 3000000000, past the
                    // int range, still fits.
                    modelType.mUsedCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, modelType.mUsedCount);
                    break;
                case "schemaAddr":
                    modelType.mActionUrl = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "img":
                    modelType.mImage = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "hashtagId":
                    modelType.mHashTagId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, modelType.mHashTagId);
                    break;
                case "position":
                    // Only position is read as an int; the current value is passed as the fallback
                    // that the reader may return.
                    modelType.mPosition = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, modelType.mPosition);
                    break;
                case "effectUsedCount":
                    modelType.mTemplateCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, modelType.mTemplateCount);
                    break;
                case "hashtagName":
                    modelType.mHashTagName = TypeAdapters.STRING.read(jsonReader2);
                    break;
                default:
                    // Unlisted keys, including field-style names such as mImage, go to the handler
                    // when present and are skipped otherwise.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(peekedString, jsonReader2);
                    } else {
                        jsonReader2.skipValue();
                    }
                    break;
            }
        }
    }
}
