package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;
import java.io.IOException;

/**
 * Stag adapter for GifViewInfo. It covers only id, width, height, url and stillUrl; the protocol
 * and mTempType are never written or read.
 */
public final class GifViewInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<GifViewInfo> gifViewInfoToken = TypeToken.get(GifViewInfo.class);

    @Override
    public Object createModel() {
        return new GifViewInfo();
    }

    public GifViewInfo$TypeAdapter(Gson gson) {
    }

    /**
     * Null strings are written as explicit JSON null, so all five keys are always present in the
     * output.
     */
    @Override
    public void write(hd.c_2 json, Object object) throws IOException {
        GifViewInfo gifViewInfo = (GifViewInfo) object;
        if (gifViewInfo == null) {
            json.B();
            return;
        }
        json.e();
        json.u("id");
        String gifId = gifViewInfo.mGifId;
        if (gifId != null) {
            TypeAdapters.STRING.write(json, gifId);
        } else {
            json.B();
        }
        json.u("width");
        json.W(gifViewInfo.mGifWidth);
        json.u("height");
        json.W(gifViewInfo.mGifHeight);
        json.u("url");
        String gifUrl = gifViewInfo.mGifUrl;
        if (gifUrl != null) {
            TypeAdapters.STRING.write(json, gifUrl);
        } else {
            json.B();
        }
        json.u("stillUrl");
        String imageUrl = gifViewInfo.mImageUrl;
        if (imageUrl != null) {
            TypeAdapters.STRING.write(json, imageUrl);
        } else {
            json.B();
        }
        json.q();
    }

    @Override
    public void parseToBean(hd.a_2 json, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        GifViewInfo gifViewInfo = (GifViewInfo) object;
        String name = json.W();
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
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, json);
                    } else {
                        json.v0();
                    }
                    break;
            }
        }
    }
}
