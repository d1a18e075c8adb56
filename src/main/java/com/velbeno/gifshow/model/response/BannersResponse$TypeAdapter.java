/*
 * Reads and writes BannersResponse as a JSON object whose only recognized key, ads, holds the
 * banner list. The constructor builds the list adapter from Gson's Banner adapter and a list
 * instantiator, and both parseToBean and write go through it.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.Banner;
import com.velbeno.gifshow.model.Banner$TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

public final class BannersResponse$TypeAdapter extends StagTypeAdapter {
    public final TypeAdapter<List<Banner>> bannersAdapter;

    static {
        TypeToken.get(BannersResponse.class);
    }

    public BannersResponse$TypeAdapter(Gson gson) {
        // The element adapter is looked up via Banner$TypeAdapter.typeToken, so each array entry
        // is parsed and written as a Banner.
        this.bannersAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(Banner$TypeAdapter.typeToken), new KnownTypeAdapters.ListInstantiator<>());
    }

    @Override
    public Object createModel() {
        return new BannersResponse();
    }

    @Override
    public void parseToBean(JsonReader reader, Object o, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        BannersResponse bannersResponse = (BannersResponse) o;
        String name = reader.nextName();
        if (handler == null || !handler.interceptField(name, reader)) {
            // Any name other than ads goes to the handler, or is skipped when no handler is given,
            // so each call consumes exactly one name and its value.
            if (name.equals("ads")) {
                bannersResponse.mBanners = this.bannersAdapter.read(reader);
            } else if (handler != null) {
                handler.handleUnknownField(name, reader);
            } else {
                reader.skipValue();
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        BannersResponse bannersResponse = (BannersResponse) o;
        if (bannersResponse == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("ads");
        List<Banner> banners = bannersResponse.mBanners;
        // A null list is written as ads: null, keeping the key present.
        if (banners != null) {
            this.bannersAdapter.write(writer, banners);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }
}
