/*
 * Maps GifViewInfo to and from a flat JSON object with the keys id, width, height, url and
 * stillUrl. write emits the five fields in that order and writes JSON null for any missing string.
 * parseToBean receives a model from createModel and sets one member per call. mProtocol and
 * mTempType have no JSON key, so they are never written or read here.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class GifViewInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<GifViewInfo> gifViewInfoToken = TypeToken.get(GifViewInfo.class);

    @Override
    public Object createModel() {
        return new GifViewInfo();
    }

    /**
     * Every field is a string or an int handled by fixed adapters, so the constructor has nothing
     * to build.
     */
    public GifViewInfo$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter json, Object object) throws IOException {
        GifViewInfo gifViewInfo = (GifViewInfo) object;
        if (gifViewInfo == null) {
            json.nullValue();
            return;
        }
        json.beginObject();
        json.name("id");
        String gifId = gifViewInfo.mGifId;
        // A null string becomes JSON null instead of going through the STRING adapter. Width and
        // height are written as plain ints.
        if (gifId != null) {
            TypeAdapters.STRING.write(json, gifId);
        } else {
            json.nullValue();
        }
        json.name("width");
        json.value(gifViewInfo.mGifWidth);
        json.name("height");
        json.value(gifViewInfo.mGifHeight);
        json.name("url");
        String gifUrl = gifViewInfo.mGifUrl;
        if (gifUrl != null) {
            TypeAdapters.STRING.write(json, gifUrl);
        } else {
            json.nullValue();
        }
        json.name("stillUrl");
        String imageUrl = gifViewInfo.mImageUrl;
        if (imageUrl != null) {
            TypeAdapters.STRING.write(json, imageUrl);
        } else {
            json.nullValue();
        }
        json.endObject();
    }

    @Override
    public void parseToBean(JsonReader json, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        GifViewInfo gifViewInfo = (GifViewInfo) object;
        // Consumes exactly one name and its value per call. When a handler intercepts the name, it
        // takes the value and no field is set.
        String name = json.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, json)) {
            Objects.requireNonNull(name);
            switch (name) {
                case "height":
                    gifViewInfo.mGifHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, gifViewInfo.mGifHeight);
                    break;
                case "id":
                    gifViewInfo.mGifId = TypeAdapters.STRING.read(json);
                    break;
                case "url":
                    gifViewInfo.mGifUrl = TypeAdapters.STRING.read(json);
                    break;
                case "width":
                    gifViewInfo.mGifWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(json, gifViewInfo.mGifWidth);
                    break;
                case "stillUrl":
                    gifViewInfo.mImageUrl = TypeAdapters.STRING.read(json);
                    break;
                // Unknown keys go to the handler if there is one; otherwise their value is
                // skipped, so extra keys are tolerated.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, json);
                    } else {
                        json.skipValue();
                    }
                    break;
            }
        }
    }
}
