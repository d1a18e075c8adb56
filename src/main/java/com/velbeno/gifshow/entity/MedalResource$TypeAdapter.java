/*
 * Serialises MedalResource to and from JSON under the keys medal_resource_id, custom_text and
 * privilege_detail_type, using Gson's streaming reader and writer. Each parseToBean call consumes
 * one property name and its value and assigns it onto an instance from createModel. write produces
 * either a full object or a JSON null.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;
import java.io.IOException;

public final class MedalResource$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<MedalResource> typeToken = TypeToken.get(MedalResource.class);

    public Object createModel() {
        return new MedalResource();
    }

    public MedalResource$TypeAdapter(Gson gson) {
    }

    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        MedalResource medalResource = (MedalResource) obj;
        String nextName = jsonReader2.nextName();
        // When the handler intercepts the name it is responsible for the value, and no field is
        // set here.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "custom_text":
                    medalResource.customText = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "privilege_detail_type":
                    // privilegeDetailType is a primitive long, so it goes through the primitive
                    // adapter along with its current value.
                    medalResource.privilegeDetailType = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, medalResource.privilegeDetailType);
                    break;
                case "medal_resource_id":
                    // medalResourceId is a boxed Long, so it uses the boxed LONG adapter instead
                    // of the primitive one.
                    medalResource.medalResourceId = KnownTypeAdapters.LONG.read(jsonReader2);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                    } else {
                        // Skipping keeps the reader positioned on the next property for the
                        // caller's loop.
                        jsonReader2.skipValue();
                    }
                    break;
            }
        }
    }

    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        MedalResource medalResource = (MedalResource) obj;
        if (medalResource == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("medal_resource_id");
        Long resourceId = medalResource.medalResourceId;
        // A null id is written as JSON null instead of being dropped, so the key is always present
        // in the output.
        if (resourceId != null) {
            KnownTypeAdapters.LONG.write(jsonWriter, resourceId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("custom_text");
        String str = medalResource.customText;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("privilege_detail_type");
        // The primitive long is written directly as a JSON number.
        jsonWriter.value(medalResource.privilegeDetailType);
        jsonWriter.endObject();
    }
}
