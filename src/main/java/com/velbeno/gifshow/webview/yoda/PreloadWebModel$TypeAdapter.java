/*
 * Gson streaming adapter for PreloadWebModel, built on the StagTypeAdapter base. write emits all
 * six fields as one JSON object, or JSON null for a null model. parseToBean handles one name and
 * its value per call, on a model that createModel supplies. Each known name goes to a boolean or
 * float reader that is passed the field's current value. Any other name goes to the unknown-field
 * handler or is skipped.
 */
package com.velbeno.gifshow.webview.yoda;
import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.util7.BooleanAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class PreloadWebModel$TypeAdapter extends StagTypeAdapter {

    public PreloadWebModel$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public PreloadWebModel createModel() {
        return new PreloadWebModel();
    }

    static {
        TypeToken.get(PreloadWebModel.class);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        PreloadWebModel preloadWebModel2 = (PreloadWebModel) object;
        // A null model is written as JSON null, not as an empty object.
        if (preloadWebModel2 == null) {
            jsonWriter.nullValue();
            return;
        }
        // The output order is fixed: provider scores, then engine scores, then the two flags; the
        // order in which fields are parsed back does not matter.
        jsonWriter.beginObject();
        jsonWriter.name("startProviderScore");
        jsonWriter.value(preloadWebModel2.startProviderScore);
        jsonWriter.name("endProviderScore");
        jsonWriter.value(preloadWebModel2.endProviderScore);
        jsonWriter.name("startEngineScore");
        jsonWriter.value(preloadWebModel2.startEngineScore);
        jsonWriter.name("endEngineScore");
        jsonWriter.value(preloadWebModel2.endEngineScore);
        jsonWriter.name("enableProvider");
        jsonWriter.value(preloadWebModel2.enableProvider);
        jsonWriter.name("enableEngine");
        jsonWriter.value(preloadWebModel2.enableEngine);
        jsonWriter.endObject();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        PreloadWebModel preloadWebModel2 = (PreloadWebModel) object;
        String fieldName = jsonReader.nextName();
        // A handler that intercepts the name takes over its value and the switch is skipped; with
        // no handler, the switch always runs.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "enableEngine":
                    // The current value is passed to the reader; on a model from createModel, that
                    // is the field default of true.
                    preloadWebModel2.enableEngine = BooleanAdapter.readBoolean(jsonReader, preloadWebModel2.enableEngine);
                    return;
                case "startProviderScore":
                    preloadWebModel2.startProviderScore = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, preloadWebModel2.startProviderScore);
                    return;
                case "enableProvider":
                    preloadWebModel2.enableProvider = BooleanAdapter.readBoolean(jsonReader, preloadWebModel2.enableProvider);
                    return;
                case "endProviderScore":
                    preloadWebModel2.endProviderScore = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, preloadWebModel2.endProviderScore);
                    return;
                case "startEngineScore":
                    preloadWebModel2.startEngineScore = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, preloadWebModel2.startEngineScore);
                    return;
                case "endEngineScore":
                    preloadWebModel2.endEngineScore = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, preloadWebModel2.endEngineScore);
                    return;
                default:
                    // An unknown name goes to the handler when there is one; otherwise skipValue
                    // drops its whole value, nested objects or arrays included.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                        return;
                    } else {
                        jsonReader.skipValue();
                        return;
                    }
            }
        }
    }
}
