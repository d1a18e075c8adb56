/*
 * Converts UserSettingOption.AdSwitchEnter to and from a JSON object with three string keys: url,
 * title and desc. write emits every key and puts JSON null where a field is null. parseToBean
 * fills an instance made by createModel, one key per call. Its public token is what the
 * UserSettingOption adapter passes to Gson to find the element adapter for its adSwitchEnters
 * list.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class UserSettingOption$AdSwitchEnter$TypeAdapter extends StagTypeAdapter
{

    public static final TypeToken<UserSettingOption.AdSwitchEnter> adSwitchEnterTypeToken = TypeToken.get(UserSettingOption.AdSwitchEnter.class);
    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        UserSettingOption.AdSwitchEnter value = (UserSettingOption.AdSwitchEnter) object;
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        out.name("url");
        if (value.mUrl != null) {
            TypeAdapters.STRING.write(out, value.mUrl);
        } else {
            out.nullValue();
        }

        out.name("title");
        if (value.mTitle != null) {
            TypeAdapters.STRING.write(out, value.mTitle);
        } else {
            out.nullValue();
        }

        out.name("desc");
        if (value.mDesc != null) {
            TypeAdapters.STRING.write(out, value.mDesc);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    public UserSettingOption$AdSwitchEnter$TypeAdapter (Gson gson) {
    }

    @Override
    public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        UserSettingOption.AdSwitchEnter instance = (UserSettingOption.AdSwitchEnter) model;
        // Reads exactly one name here and one value below, so each call consumes a single
        // key/value pair. The handler sees the name first and, by returning true, takes over even
        // a known key such as url.
        String nextName = reader.nextName();
        if (handler != null) {
            if (handler.interceptField(nextName, reader)) {
                return;
            }
        }

        switch (nextName) {
            case "title":
                instance.mTitle = TypeAdapters.STRING.read(reader);
                break;
            case "desc":
                instance.mDesc = TypeAdapters.STRING.read(reader);
                break;
            case "url":
                instance.mUrl = TypeAdapters.STRING.read(reader);
                break;
            default:
                if (handler != null) {
                    handler.handleUnknownField(nextName, reader);
                } else {
                    // Skipping keeps the reader lined up: an unread value left in place would make
                    // the next nextName() call fail.
                    reader.skipValue();
                }
                break;
        }
    }

    @Override
    public Object createModel() {
        return new UserSettingOption.AdSwitchEnter();
    }

}
