/*
 * Converts SearchBubbleInfo objects to and from JSON with hand-written code instead of reflection.
 * write emits every field under a fixed snake_case key in one set order. parseToBean handles one
 * name and value per call and maps each recognised key back onto the matching field of the model
 * it is given. Keys it does not recognise go to an optional handler or are skipped, so extra keys
 * in the input do not break parsing.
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

import app.search.model.SearchBubbleInfo;

public final class SearchHomeGuideBean$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(SearchBubbleInfo.class);
    }

    @Override
    public Object createModel() {
        return new SearchBubbleInfo();
    }

    /**
     * The Gson instance is not kept, because every field is handled by a fixed built-in adapter
     * rather than one looked up from Gson.
     */
    public SearchHomeGuideBean$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        SearchBubbleInfo modelType = (SearchBubbleInfo) model;
        // A null model becomes a JSON null rather than an empty object.
        if (modelType == null) {
            jsonWriter.nullValue();
            return;
        }
        // Reference fields that are null are still written, as the name followed by null, so a
        // non-null model always produces all nine keys.
        jsonWriter.beginObject();
        jsonWriter.name("word");
        String locationName = modelType.word;
        if (locationName != null) {
            TypeAdapters.STRING.write(jsonWriter, locationName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("action_url");
        String actionUrl = modelType.actionUrl;
        if (actionUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, actionUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("next_request_timestamp");
        Long city = modelType.nextTime;
        if (city != null) {
            KnownTypeAdapters.LONG.write(jsonWriter, city);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("bubble_id");
        String city2 = modelType.id;
        if (city2 != null) {
            TypeAdapters.STRING.write(jsonWriter, city2);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("width_upper_ratio");
        // maxWidth is a primitive float, so it is written directly with no null branch;
        // bubble_type below works the same way.
        jsonWriter.value(modelType.maxWidth);
        jsonWriter.name("trending_news_prefix");
        String fileName = modelType.prefix;
        if (fileName != null) {
            TypeAdapters.STRING.write(jsonWriter, fileName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("search_intervene_info");
        String interveneInfo = modelType.interveneInfo;
        if (interveneInfo != null) {
            TypeAdapters.STRING.write(jsonWriter, interveneInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("bubble_type");
        jsonWriter.value(modelType.bubble_type);
        jsonWriter.name("query");
        String query = modelType.query;
        if (query != null) {
            TypeAdapters.STRING.write(jsonWriter, query);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        SearchBubbleInfo modelType = (SearchBubbleInfo) model;
        // Each call reads a single name, so the reader must sit on a name inside an object and the
        // caller must loop until the object ends.
        String peekedString = jsonReader2.nextName();
        // The handler gets first refusal: when it intercepts the name, this method neither reads
        // nor skips the value and assigns nothing.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(peekedString, jsonReader2)) {
            Objects.requireNonNull(peekedString);
            // Key matching is exact and case-sensitive, and a repeated key overwrites the field
            // with the later value.
            switch (peekedString) {
                case "search_intervene_info":
                    modelType.interveneInfo = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "trending_news_prefix":
                    modelType.prefix = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "next_request_timestamp":
                    modelType.nextTime = KnownTypeAdapters.LONG.read(jsonReader2);
                    break;
                case "word":
                    modelType.word = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "query":
                    modelType.query = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "bubble_id":
                    modelType.id = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "bubble_type":
                    // Primitive fields go through helpers that also receive the field's current
                    // value, unlike the String and Long fields, which take whatever the adapter
                    // returns.
                    modelType.bubble_type = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, modelType.bubble_type);
                    break;
                case "width_upper_ratio":
                    modelType.maxWidth = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader2, modelType.maxWidth);
                    break;
                case "action_url":
                    modelType.actionUrl = TypeAdapters.STRING.read(jsonReader2);
                    break;
                default:
                    // The value of an unrecognised key must be consumed here, by the handler or by
                    // skipValue. Otherwise the next nextName call would land on a value and
                    // JsonReader would throw.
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
