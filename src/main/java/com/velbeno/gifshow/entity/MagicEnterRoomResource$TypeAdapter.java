/*
 * Maps MagicEnterRoomResource to and from JSON under the keys magicResourceId and renderEnterUser.
 * parseToBean reads one property name per call and dispatches on it with nested equals checks.
 * write emits both keys inside one object, or a JSON null for a null instance.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

import java.util.Objects;
import java.io.IOException;

public final class MagicEnterRoomResource$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<MagicEnterRoomResource> typeToken = TypeToken.get(MagicEnterRoomResource.class);

    public Object createModel() {
        return new MagicEnterRoomResource();
    }

    public MagicEnterRoomResource$TypeAdapter(Gson gson) {
    }

    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        MagicEnterRoomResource magicEnterRoomResource = (MagicEnterRoomResource) obj;
        String nextName = jsonReader2.nextName();
        // An intercepting handler consumes the value itself, so neither field changes.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            Objects.requireNonNull(nextName);
            // A name other than the two known keys falls through to the handler, or it is skipped
            // so the reader stays aligned.
            if (!nextName.equals("magicResourceId")) {
                if (!nextName.equals("renderEnterUser")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                    } else {
                        jsonReader2.skipValue();
                    }
                } else {
                    // The flag is read through BooleanAdapter, which also receives the field's
                    // current value.
                    magicEnterRoomResource.renderEnterUser = BooleanAdapter.readBoolean(jsonReader2, magicEnterRoomResource.renderEnterUser);
                }
            } else {
                magicEnterRoomResource.magicResourceId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, magicEnterRoomResource.magicResourceId);
            }
        }
    }

    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        MagicEnterRoomResource magicEnterRoomResource = (MagicEnterRoomResource) obj;
        if (magicEnterRoomResource == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("magicResourceId");
        // The id is written as a JSON number, and renderEnterUser follows it as true or false.
        jsonWriter.value(magicEnterRoomResource.magicResourceId);
        jsonWriter.name("renderEnterUser");
        jsonWriter.value(magicEnterRoomResource.renderEnterUser);
        jsonWriter.endObject();
    }
}
