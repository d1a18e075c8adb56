/*
 * A Stag TypeAdapter that converts NoticeCollapseConfig to and from JSON as three long counts
 * under friends_count, notice_count_1 and notice_count_2. createModel supplies an empty instance,
 * parseToBean fills it one name/value pair per call, and write emits the whole object.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class NoticeCollapseConfig$TypeAdapter extends StagTypeAdapter {
    static {
        // Builds a TypeToken for NoticeCollapseConfig when the class loads; the result is not
        // kept.
        TypeToken.get(com.velbeno.gifshow.entity.NoticeCollapseConfig.class);
    }

    /**
     * The Gson instance goes unused because every field is a primitive long read and written
     * directly.
     */
    public NoticeCollapseConfig$TypeAdapter(com.google.gson.Gson gson) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void parseToBean(JsonReader jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        com.velbeno.gifshow.entity.NoticeCollapseConfig typedModel = (com.velbeno.gifshow.entity.NoticeCollapseConfig) model;
        // Consumes only the next property name; the caller drives the object's begin and end, and
        // every branch below must consume the matching value.
        final String key = jsonReader.nextName();
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(key, jsonReader)) {
            return;
        }
        switch (key) {
            case "friends_count":
                // The current field value is passed to the long reader along with the reader
                // itself.
                typedModel.mFriendsCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, typedModel.mFriendsCount);
                break;
            case "notice_count_1":
                typedModel.mNoticeCount1 = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, typedModel.mNoticeCount1);
                break;
            case "notice_count_2":
                typedModel.mNoticeCount2 = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, typedModel.mNoticeCount2);
                break;
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(key, jsonReader);
                } else {
                    // Skipping consumes the unknown value, so with "foo": {...} the reader lands
                    // on the next name and the following call still lines up.
                    jsonReader.skipValue();
                }
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        com.velbeno.gifshow.entity.NoticeCollapseConfig typedModel = (com.velbeno.gifshow.entity.NoticeCollapseConfig) model;
        if (typedModel == null) {
            jsonWriter.nullValue();
            return;
        }
        // Keys are written in a fixed order that differs from the switch; parseToBean matches by
        // name, so order does not matter when reading back.
        jsonWriter.beginObject();
        jsonWriter.name("notice_count_1");
        jsonWriter.value(typedModel.mNoticeCount1);
        jsonWriter.name("notice_count_2");
        jsonWriter.value(typedModel.mNoticeCount2);
        jsonWriter.name("friends_count");
        jsonWriter.value(typedModel.mFriendsCount);
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        return new com.velbeno.gifshow.entity.NoticeCollapseConfig();
    }
}
