/*
 * Reads and writes LiveWheelBubble as JSON under the keys text, delayTime and showDuration through
 * Gson's streaming API. Parsing fills one property per parseToBean call into an object from
 * createModel. That object's constructor starts both timings at 10, so a key absent from the JSON
 * keeps that value.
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

public final class LiveWheelBubble$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(LiveWheelBubble.class);
    }

    public Object createModel() {
        return new LiveWheelBubble();
    }

    public LiveWheelBubble$TypeAdapter(Gson gson) {
    }

    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        LiveWheelBubble liveWheelBubble = (LiveWheelBubble) obj;
        String nextName = jsonReader2.nextName();
        // If the handler intercepts this name it owns the value, and the bubble is left unchanged.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            // A null name throws NullPointerException here, before the switch is reached.
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "text":
                    liveWheelBubble.text = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "delayTime":
                    // The current value, which is 10 for a fresh model, is passed to the primitive
                    // adapter together with the reader.
                    liveWheelBubble.delayTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, liveWheelBubble.delayTime);
                    break;
                case "showDuration":
                    liveWheelBubble.showDuration = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, liveWheelBubble.showDuration);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                    } else {
                        // Skipping consumes the unrecognised value so the next nextName call lands
                        // on a property name.
                        jsonReader2.skipValue();
                    }
                    break;
            }
        }
    }

    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        LiveWheelBubble liveWheelBubble = (LiveWheelBubble) obj;
        if (liveWheelBubble == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("text");
        String str = liveWheelBubble.text;
        // A null text is written as an explicit JSON null instead of being left out.
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("delayTime");
        // The int widens to long for JsonWriter.value, and no value is lost.
        jsonWriter.value((long) liveWheelBubble.delayTime);
        jsonWriter.name("showDuration");
        jsonWriter.value((long) liveWheelBubble.showDuration);
        jsonWriter.endObject();
    }
}
