/*
 * Converts a DetailBanner.BannerTagExtInfo to and from JSON with Gson streaming, carrying its
 * single integer under the key "exp_group". write emits the whole object, while parseToBean
 * handles one field name per call and fills the instance it is given, which createModel supplies
 * as a fresh empty object.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public final class DetailBanner$BannerTagExtInfo$TypeAdapter extends StagTypeAdapter<DetailBanner.BannerTagExtInfo> {
    /**
     * Type token that other adapters, such as the DetailBanner adapter, use to fetch this adapter
     * from a Gson instance.
     */
    public static final TypeToken<DetailBanner.BannerTagExtInfo> typeToken = TypeToken.get(DetailBanner.BannerTagExtInfo.class);

    public DetailBanner$BannerTagExtInfo$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, DetailBanner.BannerTagExtInfo bannerTagExtInfo) throws IOException {
        if (bannerTagExtInfo == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("exp_group");
        jsonWriter.value(bannerTagExtInfo.mExpGroup);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, DetailBanner.BannerTagExtInfo bannerTagExtInfo, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String name = reader.nextName();
        // If a handler is given and its interceptField returns true, nothing more is read here and
        // the value is left to the handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
            Objects.requireNonNull(name);
            if (name.equals("exp_group")) {
                bannerTagExtInfo.mExpGroup = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bannerTagExtInfo.mExpGroup);
            } else if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(name, reader);
            } else {
                reader.skipValue();
            }
        }
    }

    @Override
    public DetailBanner.BannerTagExtInfo createModel() {
        return new DetailBanner.BannerTagExtInfo();
    }
}
