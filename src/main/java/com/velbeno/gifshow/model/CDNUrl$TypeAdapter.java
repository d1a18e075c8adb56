/*
 * Serializes CDNUrl to JSON and fills one from JSON. parseToBean reads exactly one key per call,
 * so the loop over the object's keys lives in its caller, which supplies the bean from
 * createModel. An unknown-field handler, if given, sees each key first and also receives the keys
 * the adapter does not know.
 */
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
 * JSON adapter for CDNUrl with the keys "cdn", "url", "freeTraffic" and "urlPattern".
 */
public final class CDNUrl$TypeAdapter extends StagTypeAdapter<CDNUrl> {
    public static final TypeToken<CDNUrl> TYPE_TOKEN = TypeToken.get(CDNUrl.class);
    /**
     * Same token as TYPE_TOKEN under a second name.
     */
    public static final TypeToken<CDNUrl> typeToken = TYPE_TOKEN;

    public CDNUrl$TypeAdapter(Gson gson) {
    }

    @Override
    public CDNUrl createModel() {
        return new CDNUrl();
    }

    @Override
    public void write(JsonWriter out, CDNUrl model) throws IOException {
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("cdn");
        // A null cdn or url is still written, as JSON null, so these two keys always appear.
        if (model.mCdn != null) {
            TypeAdapters.STRING.write(out, model.mCdn);
        } else {
            out.nullValue();
        }
        out.name("url");
        if (model.mUrl != null) {
            TypeAdapters.STRING.write(out, model.mUrl);
        } else {
            out.nullValue();
        }
        out.name("freeTraffic");
        // freeTraffic is a primitive, so it is always written, false when never set.
        out.value(model.mIsFreeTraffic);
        // urlPattern is left out entirely when null; reading such JSON leaves the field null,
        // which getSpecialSizeUrl treats as having no pattern and so returns the plain url.
        if (model.mUrlPattern != null) {
            out.name("urlPattern");
            TypeAdapters.STRING.write(out, model.mUrlPattern);
        }
        out.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, CDNUrl model,
            StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String name = reader.nextName();
        // An intercepting handler takes the key, and the known cases below are then not applied to
        // it.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, reader)) {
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
            case "urlPattern":
                model.mUrlPattern = TypeAdapters.STRING.read(reader);
                return;
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, reader);
                } else {
                    reader.skipValue();
                }
        }
    }
}
