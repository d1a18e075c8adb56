/*
 * Converts NoticeContent, a bean of four string properties, to and from JSON. createModel gives an
 * empty instance, parseToBean assigns one string per recognised name, and write emits all four
 * keys, with JSON null standing in for null fields. The noticeContentTypeToken is what the
 * top-level adapter uses to fetch this converter and wrap it in a list adapter for "noticeList".
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class QLivePlayConfig$NoticeContent$TypeAdapter extends StagTypeAdapter {
    /**
     * Lookup key read by QLivePlayConfig$TypeAdapter when it builds the list adapter for
     * "noticeList".
     */
    public static final TypeToken<QLivePlayConfig.NoticeContent> noticeContentTypeToken = TypeToken.get(QLivePlayConfig.NoticeContent.class);

    /**
     * Gson is not needed because every property is a string read through Gson's built-in STRING
     * adapter.
     */
    public QLivePlayConfig$NoticeContent$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new QLivePlayConfig.NoticeContent();
    }

    /**
     * Each call handles one name and its value. A JSON null for a known key reads back as a null
     * string and overwrites the field's default. For example, "content": null replaces mContent's
     * initial "" with null.
     */
    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QLivePlayConfig.NoticeContent noticeContent = (QLivePlayConfig.NoticeContent) model;
        String name = jsonReader.nextName();
        // If interceptField returns true, the switch is skipped and the handler is responsible for
        // the value.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "userId":
                    noticeContent.mUserId = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "userName":
                    noticeContent.mUserName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "content":
                    noticeContent.mContent = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "userGender":
                    noticeContent.mUserGender = TypeAdapters.STRING.read(jsonReader);
                    break;
                // Unknown names go to the handler, or their values are skipped, keeping the reader
                // aligned on the next name.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }

    /**
     * A null model writes JSON null. Every string is written, or an explicit null when it is
     * absent, so all four keys always appear. A fresh NoticeContent writes "content":"" because of
     * its initializer, but writes null for the other three fields.
     */
    @Override // com.vimeo.stag.StagTypeAdapter, com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        QLivePlayConfig.NoticeContent noticeContent = (QLivePlayConfig.NoticeContent) model;
        if (noticeContent == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("userId");
        String userId = noticeContent.mUserId;
        if (userId != null) {
            TypeAdapters.STRING.write(jsonWriter, userId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("userName");
        String userName = noticeContent.mUserName;
        if (userName != null) {
            TypeAdapters.STRING.write(jsonWriter, userName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("userGender");
        String userGender = noticeContent.mUserGender;
        if (userGender != null) {
            TypeAdapters.STRING.write(jsonWriter, userGender);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("content");
        String content = noticeContent.mContent;
        if (content != null) {
            TypeAdapters.STRING.write(jsonWriter, content);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
