/*
 * Serialises FansGroupResource to a JSON object with the keys fans_group_level,
 * fans_group_resource_id and custom_text, and parses those keys back one per parseToBean call.
 * Reading and writing go through the Gson streaming API and fixed library adapters, so no
 * reflection is involved. Keys the switch does not know are passed to the optional
 * UnknownFieldHandler, or are skipped when there is none.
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

public final class FansGroupResource$TypeAdapter extends StagTypeAdapter<FansGroupResource> {
    public static final TypeToken<FansGroupResource> TYPE_TOKEN = TypeToken.get(FansGroupResource.class);

    @Override // com.vimeo.stag.StagTypeAdapter
    public FansGroupResource createModel() {
        return new FansGroupResource();
    }

    public FansGroupResource$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, FansGroupResource value) throws IOException {
        FansGroupResource resource = value;
        if (resource == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("fans_group_level");
        // The int level is widened so the long overload of value is used; it is always written,
        // since a primitive cannot be null.
        jsonWriter.value((long) resource.fansGroupLevel);
        jsonWriter.name("fans_group_resource_id");
        Long resourceId = resource.fansGroupResourceId;
        // The boxed id may be null, which is written as a JSON null instead of going through the
        // LONG adapter.
        if (resourceId != null) {
            KnownTypeAdapters.LONG.write(jsonWriter, resourceId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("custom_text");
        String customText = resource.customText;
        if (customText != null) {
            TypeAdapters.STRING.write(jsonWriter, customText);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, FansGroupResource value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        FansGroupResource resource = value;
        String fieldName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "custom_text":
                    resource.customText = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "fans_group_resource_id":
                    // The boxed LONG adapter is used because this field is a Long, unlike the
                    // primitive read used for the level.
                    resource.fansGroupResourceId = KnownTypeAdapters.LONG.read(jsonReader);
                    break;
                case "fans_group_level":
                    // The existing level is passed as the default for the primitive read.
                    resource.fansGroupLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, resource.fansGroupLevel);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        // skipValue consumes the unrecognised value so the reader is positioned at
                        // the next name.
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
