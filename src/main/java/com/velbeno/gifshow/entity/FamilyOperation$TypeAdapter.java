/*
 * Converts FamilyOperation objects to and from JSON for Gson, using the Stag adapter base class.
 * write emits one object with id, text, iconUrl and linkUrl, and hands each unset string to
 * nullValue. parseToBean handles a single field name and its value on an existing instance, such
 * as one from createModel. It therefore expects the reader to be positioned on a name inside an
 * object. The Gson passed to the constructor is not stored.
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

public final class FamilyOperation$TypeAdapter extends StagTypeAdapter<FamilyOperation> {
    public static final TypeToken<FamilyOperation> TYPE_TOKEN = TypeToken.get(FamilyOperation.class);

    @Override // com.vimeo.stag.StagTypeAdapter
    public FamilyOperation createModel() {
        return new FamilyOperation();
    }

    public FamilyOperation$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, FamilyOperation value) throws IOException {
        FamilyOperation operation = value;
        // A null model is written as a bare JSON null, not as an object.
        if (operation == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        // id is written straight to the writer with no null check, unlike the three string fields
        // below.
        jsonWriter.value(operation.mId);
        jsonWriter.name("text");
        String text = operation.mText;
        // An unset string goes to nullValue instead of the STRING adapter. For example, an
        // operation with only text set passes iconUrl and linkUrl through nullValue.
        if (text != null) {
            TypeAdapters.STRING.write(jsonWriter, text);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("iconUrl");
        String iconUrl = operation.mIconUrl;
        if (iconUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, iconUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("linkUrl");
        String linkUrl = operation.mLinkUrl;
        if (linkUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, linkUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, FamilyOperation value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        FamilyOperation operation = value;
        // The field name is consumed first, so the reader must sit on a name. If the handler
        // intercepts that name, the switch is skipped and the value is left to the handler.
        String fieldName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            // Fields are matched by name, so this case order does not need to follow the order
            // used in write.
            switch (fieldName) {
                case "id":
                    // The current mId is passed to the reader along with the JSON reader.
                    operation.mId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, operation.mId);
                    break;
                case "text":
                    operation.mText = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "linkUrl":
                    operation.mLinkUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "iconUrl":
                    operation.mIconUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                default:
                    // With no handler, the value is skipped so the reader stays aligned on the
                    // next name.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
