/*
 * Reads and writes H5AbTestData for Gson: parseToBean handles one field name per call, binding
 * urlReplaceJsonObj through Gson's JsonObject adapter, and write emits only that field.
 */
package com.velbeno.gifshow.webview.h5abtest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import dalrivik.H5AbTestData;

/**
 * Stag adapter for the web pages' A/B data: urlReplaceJsonObj is kept as a JSON object; other
 * keys go to the handler or are skipped.
 */
public final class H5AbTestData$TypeAdapter extends StagTypeAdapter<H5AbTestData> {

    private final TypeAdapter<JsonObject> mJsonObjectAdapter;

    public H5AbTestData$TypeAdapter(Gson gson) {
        // Looked up once per adapter so each field read reuses Gson's cached JsonObject adapter.
        mJsonObjectAdapter = gson.getAdapter(JsonObject.class);
    }

    @Override
    public H5AbTestData createModel() {
        return new H5AbTestData();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, H5AbTestData model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String name = jsonReader.nextName();
        // A field the handler intercepts is left entirely to it, even urlReplaceJsonObj.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, jsonReader)) {
            return;
        }
        if ("urlReplaceJsonObj".equals(name)) {
            model.urlReplaceJsonObj = mJsonObjectAdapter.read(jsonReader);
        } else if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, jsonReader);
        } else {
            // Without a handler, unknown values are skipped so the reader lands on the next name;
            // for {"x":[1],"urlReplaceJsonObj":{}} the array is skipped.
            jsonReader.skipValue();
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, H5AbTestData model) throws IOException {
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // A null urlReplaceJsonObj is left out, so such a model writes as {}.
        if (model.urlReplaceJsonObj != null) {
            jsonWriter.name("urlReplaceJsonObj");
            mJsonObjectAdapter.write(jsonWriter, model.urlReplaceJsonObj);
        }
        jsonWriter.endObject();
    }
}
