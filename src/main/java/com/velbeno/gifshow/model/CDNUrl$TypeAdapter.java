package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Adapter for CDNUrl. The JSON keys "cdn", "url" and "freeTraffic" map to the m-prefixed fields.
 */
public final class CDNUrl$TypeAdapter extends StagTypeAdapter<CDNUrl> {
    public static final TypeToken<CDNUrl> typeToken = TypeToken.get(CDNUrl.class);

    public CDNUrl$TypeAdapter(Gson gson) {
    }

    @Override
    public CDNUrl createModel() {
        return new CDNUrl();
    }

    @Override
    public void parseToBean(JsonReader reader, CDNUrl model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        String name = reader.nextName();
        if (handler != null && handler.interceptField(name, reader)) {
            return;
        }
        switch (name) {
            case "cdn":
                model.mCdn = TypeAdapters.STRING.read(reader);
                return;
            case "url":
                model.mUrl = TypeAdapters.STRING.read(reader);
                return;
            case "freeTraffic":
                model.mIsFreeTraffic = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, model.mIsFreeTraffic);
                return;
            default:
                if (handler != null) {
                    handler.handleUnknownField(name, reader);
                } else {
                    reader.skipValue();
                }
        }
    }

    @Override
    public void write(JsonWriter writer, CDNUrl model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("cdn");
        if (model.mCdn != null) {
            TypeAdapters.STRING.write(writer, model.mCdn);
        } else {
            writer.nullValue();
        }
        writer.name("url");
        if (model.mUrl != null) {
            TypeAdapters.STRING.write(writer, model.mUrl);
        } else {
            writer.nullValue();
        }
        writer.name("freeTraffic");
        writer.value(model.mIsFreeTraffic);
        writer.endObject();
    }
}
