/*
 * Converts a MusicRankEntrance to and from a JSON object with two string keys, icon and link,
 * which map to the fields mIcn and mLink. write always emits both keys and uses JSON null for a
 * missing value. parseToBean handles one name and its value per call on an instance from
 * createModel. An optional UnknownFieldHandler may intercept any name first, and it also receives
 * any name other than icon or link.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class MusicRankEntrance$TypeAdapter extends StagTypeAdapter<MusicRankEntrance> {
    public final static TypeToken<MusicRankEntrance> TYPE_TOKEN = TypeToken.get(MusicRankEntrance.class);



    public MusicRankEntrance$TypeAdapter(Gson gson) {
    }
    @Override
    public MusicRankEntrance createModel() {
        return new MusicRankEntrance();
    }
    @Override
    public void write(JsonWriter jsonWriter, MusicRankEntrance src) throws IOException {
        // A null entrance becomes a JSON null.
        if (src == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("icon");
        String icon = src.mIcn;
        // For example, an entrance with a null mIcn and a set mLink writes an icon key with a null
        // value, followed by the link value; the icon key is not dropped.
        if (icon != null) {
            TypeAdapters.STRING.write(jsonWriter, icon);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("link");
        String link = src.mLink;
        if (link != null) {
            TypeAdapters.STRING.write(jsonWriter, link);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, MusicRankEntrance object, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        String fieldName = jsonReader.nextName();
        // A true result from interceptField ends handling here, so both fields stay unchanged.
        if (handler == null || !handler.interceptField(fieldName, jsonReader)) {
            if (fieldName.equals("icon")) {
                object.mIcn = TypeAdapters.STRING.read(jsonReader);
            } else if (!fieldName.equals("link")) {
                if (handler != null) {
                    handler.handleUnknownField(fieldName, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
            } else {
                object.mLink = TypeAdapters.STRING.read(jsonReader);
            }
        }
    }
}
