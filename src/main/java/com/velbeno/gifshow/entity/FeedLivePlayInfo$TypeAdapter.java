/*
 * Converts FeedLivePlayInfo to and from a JSON object whose keys are is_living, play_info and
 * live_stream_id, mapping the key play_info to the playUrl field in both directions. write emits
 * each key, using a JSON null when the field is null. parseToBean reads one key per call and hands
 * unrecognised keys to the optional UnknownFieldHandler, or skips them when there is none.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;
import java.io.IOException;

public final class FeedLivePlayInfo$TypeAdapter extends StagTypeAdapter<FeedLivePlayInfo> {
    static {
        TypeToken.get(FeedLivePlayInfo.class);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public FeedLivePlayInfo createModel() {
        return new FeedLivePlayInfo();
    }

    /**
     * Gson is not kept, because the fields use the fixed BOOLEAN and STRING adapters.
     */
    public FeedLivePlayInfo$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, FeedLivePlayInfo value) throws IOException {
        FeedLivePlayInfo info = value;
        if (info == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("is_living");
        // isLiving is a boxed Boolean, so it can be null, and null is written as a JSON null.
        Boolean isLiving = info.isLiving;
        if (isLiving != null) {
            TypeAdapters.BOOLEAN.write(jsonWriter, isLiving);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("play_info");
        String playUrl = info.playUrl;
        if (playUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, playUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("live_stream_id");
        String liveStreamId = info.liveStreamId;
        if (liveStreamId != null) {
            TypeAdapters.STRING.write(jsonWriter, liveStreamId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, FeedLivePlayInfo value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        FeedLivePlayInfo info = value;
        String fieldName = jsonReader.nextName();
        // If the handler intercepts the key, it owns the value and the switch is skipped.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "play_info":
                    // Stores the play_info value into playUrl, the reverse of the mapping in
                    // write.
                    info.playUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "is_living":
                    info.isLiving = TypeAdapters.BOOLEAN.read(jsonReader);
                    break;
                case "live_stream_id":
                    info.liveStreamId = TypeAdapters.STRING.read(jsonReader);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        // skipValue discards the unknown value so the reader is left at the next
                        // name.
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
