/*
 * Converts QPhotoEntity.PhotoButton, a pair of string fields, between JSON and its object form.
 * parseToBean handles one key per call on the instance from createModel, and write emits both
 * keys.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class QPhotoEntity$PhotoButton$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.PhotoButton> typeToken = TypeToken.get(QPhotoEntity.PhotoButton.class);

    public QPhotoEntity$PhotoButton$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.PhotoButton();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.PhotoButton photoButton = (QPhotoEntity.PhotoButton) obj;
        String nextName = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            // The dispatch uses nested equals checks: "actionUrl" is tested first, then
            // "buttonText", and any other key is treated as unknown.
            if (!nextName.equals("actionUrl")) {
                if (!nextName.equals("buttonText")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                    } else {
                        // Skipping consumes the whole value, so the reader stays on the next name.
                        jsonReader2.skipValue();
                    }
                } else {
                    photoButton.mButtonText = TypeAdapters.STRING.read(jsonReader2);
                }
            } else {
                photoButton.mActionUrl = TypeAdapters.STRING.read(jsonReader2);
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.PhotoButton photoButton = (QPhotoEntity.PhotoButton) obj;
        // A null button becomes JSON null.
        if (photoButton == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The written order is buttonText then actionUrl, the reverse of the check order in
        // parseToBean, and this does not matter because parsing goes by key.
        jsonWriter.name("buttonText");
        String buttonText = photoButton.mButtonText;
        if (buttonText != null) {
            TypeAdapters.STRING.write(jsonWriter, buttonText);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("actionUrl");
        String actionUrl = photoButton.mActionUrl;
        if (actionUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, actionUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
