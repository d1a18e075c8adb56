/*
 * Converts PeakToVolleyPreloadCdnStrategy to and from a JSON object holding an "action" string and
 * a "value" int. createModel supplies an empty instance for the StagTypeAdapter base to fill, and
 * each parseToBean call consumes one field name and its value. write always emits both keys.
 */
package com.velbeno.gifshow.model.response.offline;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class PeakToVolleyPreloadCdnStrategy$TypeAdapter extends StagTypeAdapter<PeakToVolleyPreloadCdnStrategy> {
    public static final TypeToken<PeakToVolleyPreloadCdnStrategy> TYPE_TOKEN = TypeToken.get(PeakToVolleyPreloadCdnStrategy.class);

    public PeakToVolleyPreloadCdnStrategy$TypeAdapter(Gson gson) {
    }

    @Override
    public PeakToVolleyPreloadCdnStrategy createModel() {
        return new PeakToVolleyPreloadCdnStrategy();
    }

    @Override
    public void write(JsonWriter jsonWriter, PeakToVolleyPreloadCdnStrategy preloadCdnAction) throws IOException {
        // A null model is written as a JSON null instead of an object.
        if (preloadCdnAction == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("action");
        // A null action is still written, as an explicit null, so the "action" key is always
        // present in the output.
        if (preloadCdnAction.action != null) {
            TypeAdapters.STRING.write(jsonWriter, preloadCdnAction.action);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("value");
        // value is a primitive int, so it is always written as a number, and a model whose value
        // was never set writes 0.
        jsonWriter.value(preloadCdnAction.value);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, PeakToVolleyPreloadCdnStrategy preloadCdnAction, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        String fieldName = jsonReader2.nextName();
        // When a handler returns true from interceptField, it has taken the field, and this method
        // reads nothing further.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            // 65535 is a sentinel that matches neither case below, so it lands in the default
            // branch.
            char fieldIndex = 65535;
            // The hash picks a candidate name and equals confirms it, so a different name with a
            // colliding hash still falls through to the default branch.
            switch (fieldName.hashCode()) {
                case -1422950858:
                    if (fieldName.equals("action")) {
                        fieldIndex = 0;
                        break;
                    }
                    break;
                case 111972721:
                    if (fieldName.equals("value")) {
                        fieldIndex = 1;
                        break;
                    }
                    break;
            }
            switch (fieldIndex) {
                case 0:
                    preloadCdnAction.action = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case 1:
                    preloadCdnAction.value = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, preloadCdnAction.value);
                    return;
                default:
                    // Unknown names go to the handler when there is one. Otherwise skipValue
                    // discards the value so that the reader is positioned at the next name.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                        return;
                    } else {
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }
}
