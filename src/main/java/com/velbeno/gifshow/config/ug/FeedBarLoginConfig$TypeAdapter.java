/*
 * Converts FeedBarLoginConfig objects to and from JSON objects with the keys "minLikeCnt" and
 * "displayText", on top of the Stag adapter base class. write emits both keys every time and
 * writes an explicit null for a missing field. createModel supplies an empty instance, and
 * parseToBean fills it one property per call.
 */
package com.velbeno.gifshow.config.ug;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import ugconfig.FeedBarLoginConfig;

import java.io.IOException;

public final class FeedBarLoginConfig$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(FeedBarLoginConfig.class);
    }

    /**
     * The Gson instance is not kept; both fields use the built-in Integer and String adapters.
     */
    public FeedBarLoginConfig$TypeAdapter(Gson gson) {
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        FeedBarLoginConfig feedBarLoginConfig = (FeedBarLoginConfig) obj;
        // A null config becomes a JSON null rather than an empty object.
        if (feedBarLoginConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("minLikeCnt");
        Integer num = feedBarLoginConfig.minLikeCnt;
        if (num != null) {
            KnownTypeAdapters.INTEGER.write(jsonWriter, num);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("displayText");
        String str = feedBarLoginConfig.displayText;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        return new FeedBarLoginConfig();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        FeedBarLoginConfig feedBarLoginConfig = (FeedBarLoginConfig) obj;
        String nextName = jsonReader2.nextName();
        // The handler gets the first chance at every name; when it intercepts the field, this call
        // assigns nothing.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            switch (nextName) {
                case "minLikeCnt":
                    feedBarLoginConfig.minLikeCnt = KnownTypeAdapters.INTEGER.read(jsonReader2);
                    break;
                case "displayText":
                    feedBarLoginConfig.displayText = TypeAdapters.STRING.read(jsonReader2);
                    break;
                default:
                    // Unrecognized keys go to the handler, or without one their values are skipped
                    // so the reader stays at the next name; for example {"minLikeCnt":3,"extra":1}
                    // sets minLikeCnt to 3 and ignores "extra".
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                    } else {
                        jsonReader2.skipValue();
                    }
                    break;
            }
        }
    }
}
