/*
 * Converts a frame report, made of two int counters and a list of frame-duration records, to and
 * from JSON. The constructor builds one list adapter around the element adapter that Gson
 * resolves, and both `write` and `parseToBean` reuse it for the data key. `parseToBean` handles
 * one name/value pair per call and finds the field by a hash check confirmed with `equals`.
 */
package com.velbeno.gifshow.apm.frame;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;
import java.util.Objects;

import tx.WindowFrameDuration;
import tx.WindowFrameReport;

public final class WindowFrameReport$TypeAdapter extends StagTypeAdapter {
    /**
     * This is built once per adapter instance. It serializes the data list element by element
     * through the duration adapter.
     */
    public final TypeAdapter<List<WindowFrameDuration>> dataAdapter;

    static {
        TypeToken.get(WindowFrameReport.class);
    }

    @Override
    public Object createModel() {
        return new WindowFrameReport();
    }

    public WindowFrameReport$TypeAdapter(Gson gson) {
        // The element adapter comes from Gson rather than a direct `new`, so whichever factory
        // Gson resolves for the duration type handles each element.
        TypeAdapter durationAdapter = gson.getAdapter(WindowFrameDuration$TypeAdapter.typeToken);
        // `ListInstantiator` supplies the List that the adapter fills when reading.
        this.dataAdapter = new KnownTypeAdapters.ListTypeAdapter(durationAdapter, new KnownTypeAdapters.ListInstantiator());
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        WindowFrameReport windowFrameReport = (WindowFrameReport) obj;
        if (windowFrameReport == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("totalCount");
        jsonWriter.value(windowFrameReport.totalCount);
        jsonWriter.name("bufferIndex");
        jsonWriter.value(windowFrameReport.bufferIndex);
        jsonWriter.name("data");
        List<WindowFrameDuration> list = windowFrameReport.data;
        if (list != null) {
            this.dataAdapter.write(jsonWriter, list);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        WindowFrameReport windowFrameReport = (WindowFrameReport) obj;
        String name = jsonReader2.nextName();
        // If the handler intercepts the name, none of the fields below is touched.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
            Objects.requireNonNull(name);
            // 65535 is the "no match" marker, since a char cannot hold -1. It stays 65535 for any
            // name that is not one of the three known keys.
            char fieldIndex = 65535;
            int hashCode = name.hashCode();
            // Each hash comparison is followed by an `equals` check, because different strings can
            // share a hash code. Only an exact key sets the index, and the index then picks the
            // field: "bufferIndex" gives 1, for example.
            if (hashCode != -731385813) {
                if (hashCode != 3076010) {
                    if (hashCode == -1045476238 && name.equals("bufferIndex")) {
                        fieldIndex = 1;
                    }
                } else if (name.equals("data")) {
                    fieldIndex = 2;
                }
            } else if (name.equals("totalCount")) {
                fieldIndex = 0;
            }
            if (fieldIndex == 0) {
                windowFrameReport.totalCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, windowFrameReport.totalCount);
            } else if (fieldIndex == 1) {
                windowFrameReport.bufferIndex = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, windowFrameReport.bufferIndex);
            } else if (fieldIndex != 2) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, jsonReader2);
                } else {
                    jsonReader2.skipValue();
                }
            } else {
                // The data list is replaced wholesale by a freshly read list, or by null if the
                // JSON value is null.
                windowFrameReport.data = this.dataAdapter.read(jsonReader2);
            }
        }
    }
}
