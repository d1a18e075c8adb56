/*
 * Converts a two-field preload setting, a boolean switch and a float ratio, between its model and
 * a JSON object. write emits enablePreload and then timeRatio, or a JSON null when there is no
 * model. parseToBean reads one key per call into an instance from createModel, so a key missing
 * from the input leaves that instance's constructor value in place.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;
import java.io.IOException;

public final class QPhotoEntity$SecondaryPagePreloadConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.SecondaryPagePreloadConfig> secondaryPagePreloadConfigToken = TypeToken.get(QPhotoEntity.SecondaryPagePreloadConfig.class);

    public QPhotoEntity$SecondaryPagePreloadConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.SecondaryPagePreloadConfig secondaryPagePreloadConfig = (QPhotoEntity.SecondaryPagePreloadConfig) obj;
        // No model means a JSON null rather than an object with default values.
        if (secondaryPagePreloadConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Both key strings must stay identical to the case labels in parseToBean so that written
        // settings read back.
        jsonWriter.name("enablePreload");
        jsonWriter.value(secondaryPagePreloadConfig.mEnablePreload);
        jsonWriter.name("timeRatio");
        jsonWriter.value(secondaryPagePreloadConfig.mTimeRatio);
        jsonWriter.endObject();
    }

    // Reads one field by name; names not claimed by the handler and not known here go to the handler or are skipped.
    @Override
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
        QPhotoEntity.SecondaryPagePreloadConfig secondaryPagePreloadConfig = (QPhotoEntity.SecondaryPagePreloadConfig) obj;
        String fieldName = reader.nextName();
        if (fieldHandler == null || !fieldHandler.interceptField(fieldName, reader)) {
            switch (fieldName) {
                case "timeRatio":
                    // Each read receives the field's current value along with the reader, and the
                    // field takes whatever the helper returns.
                    secondaryPagePreloadConfig.mTimeRatio = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, secondaryPagePreloadConfig.mTimeRatio);
                    return;
                case "enablePreload":
                    secondaryPagePreloadConfig.mEnablePreload = BooleanAdapter.readBoolean(reader, secondaryPagePreloadConfig.mEnablePreload);
                    return;
                // Example: {"timeRatio":0.5,"x":true} with no handler sets mTimeRatio to 0.5 and
                // skips true, leaving mEnablePreload at its constructor value.
                default:
                    if (fieldHandler != null) {
                        fieldHandler.handleUnknownField(fieldName, reader);
                    } else {
                        reader.skipValue();
                    }
                    return;
            }
        }
    }

    @Override
    public Object createModel() {
        // Blank model for parseToBean to fill.
        return new QPhotoEntity.SecondaryPagePreloadConfig();
    }
}
