/*
 * Turns ShowPushPeriod to and from JSON through Stag; its one key, "period", holds a string array.
 * parseToBean reads one key per call, and write always puts out the key, with a JSON null when the
 * array is null.
 */
package com.velbeno.gifshow.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.config.ColdStartPushConfig.ShowPushPeriod;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for ShowPushPeriod with one key: "period" (string array).
 */
public final class ColdStartPushConfig$ShowPushPeriod$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ShowPushPeriod> showPushPeriodTypeToken = TypeToken.get(ShowPushPeriod.class);

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ShowPushPeriod();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ShowPushPeriod showPushPeriod = (ShowPushPeriod) obj;
        String fieldName = jsonReader.nextName();
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            return;
        }
        // Any other key goes to the unknown-field handler, or is skipped when there is none so the
        // reader stays on the next name.
        if (fieldName.equals("period")) {
            // A fresh array adapter is built on each read, with Gson's STRING adapter for the
            // elements.
            showPushPeriod.period = (String[]) new KnownTypeAdapters.ArrayTypeAdapter<>(TypeAdapters.STRING, new ShowPushPeriodArrayAdapterAlt(this)).read(jsonReader);
        } else if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
        } else {
            jsonReader.skipValue();
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ShowPushPeriod showPushPeriod = (ShowPushPeriod) obj;
        // A null model is written as a JSON null.
        if (showPushPeriod == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("period");
        if (showPushPeriod.period != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(TypeAdapters.STRING, new ShowPushPeriodArrayAdapter(this)).write(jsonWriter, showPushPeriod.period);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    /**
     * The Gson argument goes unused, since the only nested values are strings, served by
     * TypeAdapters.STRING.
     */
    public ColdStartPushConfig$ShowPushPeriod$TypeAdapter(Gson gson) {
    }
}
