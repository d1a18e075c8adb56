/*
 * Serialises FeedAlbumInfo into a JSON object with albumId, name, index and count, and fills an
 * instance from such an object one key per parseToBean call. Numbers are written directly as
 * primitives, and only the name can be null. Keys outside these four are handed to the optional
 * UnknownFieldHandler or skipped, so the reader stays aligned.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;
import java.io.IOException;

public final class FeedAlbumInfo$TypeAdapter extends StagTypeAdapter<FeedAlbumInfo> {
    static {
        TypeToken.get(FeedAlbumInfo.class);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public FeedAlbumInfo createModel() {
        return new FeedAlbumInfo();
    }

    /**
     * The Gson argument is not used, because all fields use built-in primitive or String adapters.
     */
    public FeedAlbumInfo$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, FeedAlbumInfo value) throws IOException {
        FeedAlbumInfo info = value;
        if (info == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("albumId");
        // mAlbumId is a long and is always written, so a missing id appears as 0.
        jsonWriter.value(info.mAlbumId);
        jsonWriter.name("name");
        String albumName = info.mAlbumName;
        if (albumName != null) {
            TypeAdapters.STRING.write(jsonWriter, albumName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("index");
        // index and count are ints, widened to long for the writer.
        jsonWriter.value((long) info.mIndex);
        jsonWriter.name("count");
        jsonWriter.value((long) info.mCount);
        jsonWriter.endObject();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, FeedAlbumInfo value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        FeedAlbumInfo info = value;
        String fieldName = jsonReader.nextName();
        // When the handler intercepts a key, the switch is bypassed for that key.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "albumId":
                    info.mAlbumId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, info.mAlbumId);
                    break;
                case "name":
                    info.mAlbumName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "count":
                    // Primitive reads take the field's current value as the default.
                    info.mCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, info.mCount);
                    break;
                case "index":
                    info.mIndex = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, info.mIndex);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        // Consumes the value of an unrecognised key so the next nextName call
                        // lands on a name.
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
