/*
 * Converts Image objects to and from JSON following the Stag adapter contract, using the keys
 * format, urls, height and width. write emits all four keys on every call, with null for a missing
 * format or URL list. parseToBean sets one field per call on a model obtained from createModel.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

public final class Image$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<Image> TYPE_TOKEN = TypeToken.get(Image.class);
    /**
     * A string-list adapter built directly on Gson's STRING adapter, so it does not depend on the
     * Gson registry.
     */
    public final TypeAdapter<List<String>> urlsAdapter;

    public Image$TypeAdapter(Gson gson) {
        urlsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
    }

    @Override
    public Object createModel() {
        return new Image();
    }

    @Override
    public void write(JsonWriter out, Object val) throws IOException {
        Image model = (Image) val;
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("format");
        if (model.mFormat != null) {
            TypeAdapters.STRING.write(out, model.mFormat);
        } else {
            out.nullValue();
        }
        out.name("urls");
        if (model.mUrls != null) {
            urlsAdapter.write(out, model.mUrls);
        } else {
            out.nullValue();
        }
        out.name("height");
        // height and width are primitives, so they are written as 0 when unset.
        out.value(model.mHeight);
        out.name("width");
        out.value(model.mWidth);
        out.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object bean, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        Image model = (Image) bean;
        String nextName = reader.nextName();
        // A handler that returns true takes the name before the switch and must consume the value
        // itself.
        boolean matched = unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, reader);
        if (matched) {
            return;
        }
        switch (nextName) {
            case "format":
                model.mFormat = TypeAdapters.STRING.read(reader);
                return;
            case "urls":
                model.mUrls = urlsAdapter.read(reader);
                return;
            case "height":
                model.mHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mHeight);
                return;
            case "width":
                model.mWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mWidth);
                return;
            default:
                // Without a handler, an unknown key's value is skipped whole, so the reader stays
                // positioned at the next name.
                if (unknownFieldHandler == null) {
                    reader.skipValue();
                    return;
                }
                unknownFieldHandler.handleUnknownField(nextName, reader);
        }
    }
}
