/*
 * Converts BannerInfo to and from JSON. createModel supplies an empty BannerInfo, parseToBean
 * fills one field per call from the next name in the reader, and write emits the same five keys,
 * so written output reads back into the same fields. The CDNUrl array under resourceUrl goes to a
 * CDNUrl adapter fetched once from Gson; the other fields are two strings, an int and a boolean.
 */
package com.velbeno.gifshow.model.searchmodel;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;

import java.util.Objects;

import app.search.model.BannerInfo;
import app.search.model.CdnUrlArrayFactory;
import app.search.model.CdnUrlArrayFactoryAlt;

import app.util7.BooleanAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SearchBanner$TypeAdapter extends StagTypeAdapter {
    /**
     * Resolved in the constructor and reused for every banner. Each read and write wraps it in a
     * new array adapter.
     */
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;

    static {
        TypeToken.get(BannerInfo.class);
    }

    @Override
    public Object createModel() {
        return new BannerInfo();
    }

    public SearchBanner$TypeAdapter(Gson gson) {
        // Fetching the adapter here means Gson resolves CDNUrl once per banner adapter rather than
        // on every read or write.
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        BannerInfo modelType = (BannerInfo) model;
        if (modelType == null) {
            // A null banner becomes a JSON null instead of an object.
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        jsonWriter.value(modelType.mBannerId);
        jsonWriter.name("actionType");
        String locationName = modelType.mActionType;
        if (locationName != null) {
            TypeAdapters.STRING.write(jsonWriter, locationName);
        } else {
            // After a pending name, nullValue writes the key with null only when the writer
            // serializes nulls; otherwise the key is dropped. The other null-field branches in
            // these adapters behave the same way.
            jsonWriter.nullValue();
        }
        jsonWriter.name("actionUrl");
        String photoId = modelType.mActionUrl;
        if (photoId != null) {
            TypeAdapters.STRING.write(jsonWriter, photoId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("resourceUrl");
        if (modelType.mImageUrl != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new CdnUrlArrayFactory(this)).write(jsonWriter, modelType.mImageUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mHasShow");
        jsonWriter.value(modelType.enabled);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        BannerInfo modelType = (BannerInfo) model;
        String peekedString = jsonReader2.nextName();
        // When a handler is present and its interceptField returns true, the handler owns this
        // value and no field is assigned.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(peekedString, jsonReader2)) {
            Objects.requireNonNull(peekedString);
            switch (peekedString) {
                case "mHasShow":
                    modelType.enabled = BooleanAdapter.readBoolean(jsonReader2, modelType.enabled);
                    break;
                case "id":
                    // The current field value is passed in as the fallback that the primitive
                    // reader may return.
                    modelType.mBannerId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, modelType.mBannerId);
                    break;
                case "actionUrl":
                    modelType.mActionUrl = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "resourceUrl":
                    modelType.mImageUrl = (CDNUrl[]) new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new CdnUrlArrayFactoryAlt(this)).read(jsonReader2);
                    break;
                case "actionType":
                    modelType.mActionType = TypeAdapters.STRING.read(jsonReader2);
                    break;
                // Keys match case-sensitively. Any other key goes to the handler when there is
                // one, otherwise to jsonReader2.skipValue().
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(peekedString, jsonReader2);
                    } else {
                        jsonReader2.skipValue();
                    }
                    break;
            }
        }
    }
}
