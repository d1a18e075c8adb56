/*
 * Reads and writes QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo, an object of three string fields,
 * as JSON. parseToBean handles a single key per call on an instance from createModel, and it
 * routes that key to the matching field, to the unknown-field handler, or past it. write emits all
 * three keys, userSource first. No nested adapters are needed, so the constructor ignores its Gson
 * argument.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class QPhotoEntity$NuoaDebugQPhotoAuthorLabelInfo$TypeAdapter extends StagTypeAdapter {
    /**
     * Public so other adapters can get this adapter with gson.getAdapter(typeToken).
     */
    public static final TypeToken<QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo> typeToken = TypeToken.get(QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo.class);

    public QPhotoEntity$NuoaDebugQPhotoAuthorLabelInfo$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo nuoaDebugQPhotoAuthorLabelInfo = (QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo) obj;
        String nextName = jsonReader2.nextName();
        // If a handler is given and interceptField returns true for the key, none of the cases
        // below run and the handler owns that value.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            switch (nextName) {
                case "userCategory":
                    // Gson's STRING adapter turns a JSON null into a null field, and a number such
                    // as 5 comes back as the text "5".
                    nuoaDebugQPhotoAuthorLabelInfo.mUserCategory = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "userOriginalType":
                    nuoaDebugQPhotoAuthorLabelInfo.mUserOriginalType = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "userSource":
                    nuoaDebugQPhotoAuthorLabelInfo.mUserSource = TypeAdapters.STRING.read(jsonReader2);
                    return;
                default:
                    // A key such as "foo" goes to handleUnknownField when a handler exists;
                    // otherwise its value is skipped, nested objects included.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                        return;
                    } else {
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo nuoaDebugQPhotoAuthorLabelInfo = (QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo) obj;
        // A null object writes JSON null and no keys.
        if (nuoaDebugQPhotoAuthorLabelInfo == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("userSource");
        String userSource = nuoaDebugQPhotoAuthorLabelInfo.mUserSource;
        if (userSource != null) {
            TypeAdapters.STRING.write(jsonWriter, userSource);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("userCategory");
        String userCategory = nuoaDebugQPhotoAuthorLabelInfo.mUserCategory;
        if (userCategory != null) {
            TypeAdapters.STRING.write(jsonWriter, userCategory);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("userOriginalType");
        String userOriginalType = nuoaDebugQPhotoAuthorLabelInfo.mUserOriginalType;
        if (userOriginalType != null) {
            TypeAdapters.STRING.write(jsonWriter, userOriginalType);
        } else {
            jsonWriter.nullValue();
        }
        // For example, userSource "a" with the other two null gives
        // {"userSource":"a","userCategory":null,"userOriginalType":null} on a writer that
        // serializes nulls.
        jsonWriter.endObject();
    }
}
