/*
 * Serializes QPhotoEntity.LiveRecommendReason, which nests two CDNUrl arrays and one
 * LeftCornerViewExtParams object. The constructor looks up the nested adapters from Gson once and
 * keeps them in final fields. parseToBean and write hand nested values to those adapters, wrapping
 * the CDNUrl adapter in a new KnownTypeAdapters.ArrayTypeAdapter for each array. parseToBean fills
 * one field per key on an instance from createModel, and write emits all four keys in a fixed
 * order.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class QPhotoEntity$LiveRecommendReason$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.LiveRecommendReason> typeToken = TypeToken.get(QPhotoEntity.LiveRecommendReason.class);
    /**
     * Shared by both CDNUrl array fields, for reading and for writing.
     */
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;
    public final TypeAdapter<QPhotoEntity.LeftCornerViewExtParams> leftCornerViewExtParamsAdapter;

    public QPhotoEntity$LiveRecommendReason$TypeAdapter(Gson gson) {
        // Each nested adapter is resolved once per instance of this adapter, through the public
        // typeToken that the nested adapter class exposes, instead of on every read.
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
        this.leftCornerViewExtParamsAdapter = gson.getAdapter(QPhotoEntity$LeftCornerViewExtParams$TypeAdapter.typeToken);
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.LiveRecommendReason();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.LiveRecommendReason liveRecommendReason = (QPhotoEntity.LiveRecommendReason) obj;
        String nextName = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            switch (nextName) {
                case "iconUrlEx":
                    // "iconUrlEx" and "iconUrl" both hold CDNUrl arrays but get separate factory
                    // classes, and cdnUrlAdapter parses each element.
                    liveRecommendReason.mIconUrlEx = new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new IconUrlExReadArrayFactory(this)).read(jsonReader2);
                    return;
                case "extParams":
                    // The JSON key "extParams" is stored in leftCornerViewExtParams.
                    liveRecommendReason.leftCornerViewExtParams = this.leftCornerViewExtParamsAdapter.read(jsonReader2);
                    return;
                case "text":
                    // "text" fills mContent and "iconUrl" below fills mIvUrls, so the JSON keys
                    // and field names differ here.
                    liveRecommendReason.mContent = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "iconUrl":
                    liveRecommendReason.mIvUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new IconUrlReadArrayFactory(this)).read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                        return;
                    } else {
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.LiveRecommendReason liveRecommendReason = (QPhotoEntity.LiveRecommendReason) obj;
        // A null reason writes JSON null and no keys.
        if (liveRecommendReason == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("text");
        String str = liveRecommendReason.mContent;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("iconUrl");
        CDNUrl[] cDNUrlArr = liveRecommendReason.mIvUrls;
        // A null array is written as JSON null, never as [].
        if (cDNUrlArr != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new IconUrlWriteArrayFactory(this)).write(jsonWriter, liveRecommendReason.mIvUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("extParams");
        QPhotoEntity.LeftCornerViewExtParams leftCornerViewExtParams = liveRecommendReason.leftCornerViewExtParams;
        if (leftCornerViewExtParams != null) {
            this.leftCornerViewExtParamsAdapter.write(jsonWriter, leftCornerViewExtParams);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("iconUrlEx");
        CDNUrl[] cDNUrlArr2 = liveRecommendReason.mIconUrlEx;
        if (cDNUrlArr2 != null) {
            // Each array write builds its own ArrayTypeAdapter with a write-side factory, separate
            // from the one parseToBean uses.
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new IconUrlExWriteArrayFactory(this)).write(jsonWriter, liveRecommendReason.mIconUrlEx);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
