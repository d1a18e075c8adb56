/*
 * Converts QPhotoLowerCover to and from JSON with Gson, storing its mUrls array of CDNUrl under
 * the single key "240". write emits that object, or JSON null for a null model, while createModel
 * supplies an empty instance that parseToBean fills one name/value pair per call. Both directions
 * wrap the shared cdnUrlAdapter in an ArrayTypeAdapter, so every element goes through the same
 * CDNUrl adapter.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;
import java.io.IOException;

public final class QPhotoLowerCover$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoLowerCover> modelType = TypeToken.get(QPhotoLowerCover.class);
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;


    public QPhotoLowerCover$TypeAdapter(Gson gson) {
        // Looked up once per adapter instance and then reused by every write and parse.
        cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.TYPE_TOKEN);
    }

    // write: model -> json
    @Override
    public void write(JsonWriter jsonWriter, Object o) throws IOException {
        QPhotoLowerCover qPhotoLowerCover = (QPhotoLowerCover) o;
        if (qPhotoLowerCover == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("240");
        // A null array is written as "240": null rather than dropping the key, so the written
        // object always has exactly that one member.
        if (qPhotoLowerCover.mUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new LowerCoverUrlsFactory(this)).write(jsonWriter, qPhotoLowerCover.mUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        return new QPhotoLowerCover();
    }

    // parse: json -> model
    @Override
    public void parseToBean(JsonReader reader, Object o, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoLowerCover lowerCoverInfo = (QPhotoLowerCover) o;
        String fieldName = reader.nextName();
        // If a handler intercepts the name, it takes over consuming the value and nothing below
        // runs.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            Objects.requireNonNull(fieldName);
            if (!"240".equals(fieldName)) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(fieldName, reader);
                } else {
                    // With no handler, an unrecognised value is skipped so the reader is left at
                    // the next name.
                    reader.skipValue();
                }
            } else {
                // Assigns a freshly read array, replacing whatever mUrls held before.
                lowerCoverInfo.mUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new LowerCoverUrlsReader(this)).read(reader);
            }
        }
    }
}
