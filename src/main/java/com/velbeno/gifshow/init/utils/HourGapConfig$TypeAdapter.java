/*
 * Converts HourGapConfig to and from JSON for Gson through Stag. parseToBean reads one key per
 * call and fills gapHour or name, while write emits gapHour every time and name only when it is
 * set. Unknown keys go to the handler when one is given and are skipped otherwise.
 */
package com.velbeno.gifshow.init.utils;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Stag adapter for HourGapConfig: gapHour and name; other keys go to the handler or are skipped.
 */
public final class HourGapConfig$TypeAdapter extends StagTypeAdapter<HourGapConfig> {

    public HourGapConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public HourGapConfig createModel() {
        return new HourGapConfig();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, HourGapConfig model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        // Each call consumes one name and its value, so the caller loops over the object's keys.
        String name = jsonReader.nextName();
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, jsonReader)) {
            // A handler that intercepts the field has consumed its value itself, so the switch
            // must not read it again.
            return;
        }
        switch (name) {
            case "gapHour":
                model.gapHour = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.gapHour);
                break;
            case "name":
                model.name = TypeAdapters.STRING.read(jsonReader);
                break;
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, jsonReader);
                } else {
                    // Skipping the value keeps the reader aligned on the next name.
                    jsonReader.skipValue();
                }
                break;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, HourGapConfig model) throws IOException {
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("gapHour");
        // gapHour is always written, so a fresh model with no name gives {"gapHour":0}.
        jsonWriter.value(model.gapHour);
        if (model.name != null) {
            jsonWriter.name("name");
            TypeAdapters.STRING.write(jsonWriter, model.name);
        }
        jsonWriter.endObject();
    }
}
