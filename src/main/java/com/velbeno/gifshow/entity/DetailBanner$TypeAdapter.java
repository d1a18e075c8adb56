/*
 * Serializes a DetailBanner to a JSON object and fills one from JSON, one field per parseToBean
 * call. The ints, longs and boolean are written directly. The three strings, the CDN image list
 * and the nested ext info go through their adapters, or become JSON null when absent. The two
 * nested-value adapters are fetched from the Gson instance once in the constructor and used for
 * both reading and writing. Every key matches the @SerializedName value on the corresponding
 * DetailBanner field.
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
import app.util7.BooleanAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class DetailBanner$TypeAdapter extends StagTypeAdapter<DetailBanner> {
    public static final TypeToken<DetailBanner> typeToken = TypeToken.get(DetailBanner.class);
    /**
     * Reads and writes the image_urls array, building the list element by element with the CDNUrl
     * adapter taken from Gson.
     */
    public final TypeAdapter<List<CDNUrl>> imageUrlsAdapter;
    public final TypeAdapter<DetailBanner.BannerTagExtInfo> extInfoAdapter;

    public DetailBanner$TypeAdapter(Gson gson) {
        // gson.getAdapter resolves the CDNUrl element adapter through this same Gson instance, so
        // factories registered on it apply to the list elements too.
        this.imageUrlsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(CDNUrl$TypeAdapter.typeToken), new KnownTypeAdapters.ListInstantiator<>());
        this.extInfoAdapter = gson.getAdapter(DetailBanner$BannerTagExtInfo$TypeAdapter.typeToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, DetailBanner detailBanner) throws IOException {
        if (detailBanner == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("redirectionType");
        jsonWriter.value(detailBanner.mRedirectionType);
        jsonWriter.name("deep_link");
        String deepLink = detailBanner.mDeepLink;
        // A null string is written as JSON null instead of being passed to the STRING adapter;
        // with a writer that does not serialize nulls, the deep_link name is dropped as well.
        if (deepLink != null) {
            TypeAdapters.STRING.write(jsonWriter, deepLink);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("icon_url");
        String iconUrl = detailBanner.mIconUrl;
        if (iconUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, iconUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("content");
        String content = detailBanner.mContent;
        if (content != null) {
            TypeAdapters.STRING.write(jsonWriter, content);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("resourceId");
        // Primitive fields are always written, so a zero resourceId or id still appears in the
        // output.
        jsonWriter.value(detailBanner.mResourceId);
        jsonWriter.name("type");
        jsonWriter.value(detailBanner.mType);
        jsonWriter.name("id");
        jsonWriter.value(detailBanner.mId);
        jsonWriter.name("is_operation");
        jsonWriter.value(detailBanner.mIsOperation);
        jsonWriter.name("image_urls");
        List<CDNUrl> list = detailBanner.mImageUrls;
        // Only a non-null list is handed to the list adapter; a null list is written as JSON null.
        if (list != null) {
            this.imageUrlsAdapter.write(jsonWriter, list);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("ext_info");
        DetailBanner.BannerTagExtInfo bannerTagExtInfo = detailBanner.mBannerTagExtInfo;
        if (bannerTagExtInfo != null) {
            this.extInfoAdapter.write(jsonWriter, bannerTagExtInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, DetailBanner detailBanner, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String name = reader.nextName();
        // When no handler intercepts the name, the switch picks the field to fill; each case reads
        // exactly one value.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
            Objects.requireNonNull(name);
            switch (name) {
                case "deep_link":
                    // STRING.read returns null for a JSON null, so an explicit null in the input
                    // clears any earlier value.
                    detailBanner.mDeepLink = TypeAdapters.STRING.read(reader);
                    return;
                case "ext_info":
                    detailBanner.mBannerTagExtInfo = this.extInfoAdapter.read(reader);
                    return;
                case "image_urls":
                    // The result replaces the list the field was initialised with; it is not
                    // appended to.
                    detailBanner.mImageUrls = this.imageUrlsAdapter.read(reader);
                    return;
                case "resourceId":
                    // The current resourceId is passed to the stag primitive adapter along with
                    // the reader, as with the other int and long fields below.
                    detailBanner.mResourceId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, detailBanner.mResourceId);
                    return;
                case "icon_url":
                    detailBanner.mIconUrl = TypeAdapters.STRING.read(reader);
                    return;
                case "id":
                    detailBanner.mId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, detailBanner.mId);
                    return;
                case "type":
                    detailBanner.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, detailBanner.mType);
                    return;
                case "redirectionType":
                    detailBanner.mRedirectionType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, detailBanner.mRedirectionType);
                    return;
                case "is_operation":
                    detailBanner.mIsOperation = BooleanAdapter.readBoolean(reader, detailBanner.mIsOperation);
                    return;
                case "content":
                    detailBanner.mContent = TypeAdapters.STRING.read(reader);
                    return;
                default:
                    // Unrecognised names go to the handler if there is one; otherwise their value
                    // is skipped so the reader lines up with the next name.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, reader);
                    } else {
                        reader.skipValue();
                    }
                    return;
            }
        }
    }

    @Override
    public DetailBanner createModel() {
        return new DetailBanner();
    }
}
