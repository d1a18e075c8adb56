/*
 * Serializes a DuetMessage to JSON under the keys duetSourcePhotoId, duetSourceUserName and
 * allowDuet, and fills one back in, one field per parseToBean call. Strings go through Gson's
 * STRING adapter or become JSON null when absent. The boolean is written directly and read through
 * BooleanAdapter, with its current value passed along. createModel supplies the empty instance
 * that parseToBean fills.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import app.util7.BooleanAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public final class DuetMessage$TypeAdapter extends StagTypeAdapter<DuetMessage> {
    public static final TypeToken<DuetMessage> typeToken = TypeToken.get(DuetMessage.class);

    /**
     * Accepts the Gson instance for the common constructor shape but looks up no nested adapters,
     * since every field is a string or a boolean.
     */
    public DuetMessage$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, DuetMessage duetMessage) throws IOException {
        if (duetMessage == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("duetSourcePhotoId");
        String sourcePhotoId = duetMessage.mSourcePhotoId;
        // Null strings become JSON null instead of reaching the STRING adapter.
        if (sourcePhotoId != null) {
            TypeAdapters.STRING.write(jsonWriter, sourcePhotoId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("duetSourceUserName");
        String sourceUserName = duetMessage.mSourceUserName;
        if (sourceUserName != null) {
            TypeAdapters.STRING.write(jsonWriter, sourceUserName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("allowDuet");
        // Always written, so a false value appears explicitly in the output.
        jsonWriter.value(duetMessage.mAllowDuet);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, DuetMessage duetMessage, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String name = reader.nextName();
        // When interceptField returns true, the handler has taken the value and the switch is
        // skipped. requireNonNull then guards the string switch, which would otherwise throw on a
        // null name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
            Objects.requireNonNull(name);
            switch (name) {
                case "duetSourceUserName":
                    duetMessage.mSourceUserName = TypeAdapters.STRING.read(reader);
                    break;
                case "allowDuet":
                    duetMessage.mAllowDuet = BooleanAdapter.readBoolean(reader, duetMessage.mAllowDuet);
                    break;
                case "duetSourcePhotoId":
                    duetMessage.mSourcePhotoId = TypeAdapters.STRING.read(reader);
                    break;
                default:
                    // Unknown keys go to the handler when one is given; otherwise their values are
                    // skipped so the next nextName call lines up.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, reader);
                    } else {
                        reader.skipValue();
                    }
                    break;
            }
        }
    }

    @Override
    public DuetMessage createModel() {
        return new DuetMessage();
    }
}
