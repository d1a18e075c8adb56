/*
 * Converts one frame-timing record to and from a JSON object, one key per timing field, plus an
 * activity name, a drop count and a raw long array. `write` emits the whole object in one call,
 * while `parseToBean` fills an instance made by `createModel` one name/value pair at a time. The
 * report adapter finds this class's adapter through the public token and uses it for each element
 * of its list.
 */
package com.velbeno.gifshow.apm.frame;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import tx.WindowFrameDuration;

public final class WindowFrameDuration$TypeAdapter extends StagTypeAdapter {
    /**
     * The report adapter passes this token to `gson.getAdapter` to get the adapter for its list
     * elements.
     */
    public static final TypeToken<WindowFrameDuration> typeToken = TypeToken.get(WindowFrameDuration.class);

    @Override
    public Object createModel() {
        return new WindowFrameDuration();
    }

    public WindowFrameDuration$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        WindowFrameDuration windowFrameDuration = (WindowFrameDuration) obj;
        if (windowFrameDuration == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("currentNanos");
        jsonWriter.value(windowFrameDuration.currentNanos);
        jsonWriter.name("unknownDelay");
        jsonWriter.value(windowFrameDuration.unknownDelay);
        jsonWriter.name("inputHandling");
        jsonWriter.value(windowFrameDuration.inputHandling);
        jsonWriter.name("animation");
        jsonWriter.value(windowFrameDuration.animation);
        jsonWriter.name("layoutMeasure");
        jsonWriter.value(windowFrameDuration.layoutMeasure);
        jsonWriter.name("draw");
        jsonWriter.value(windowFrameDuration.draw);
        jsonWriter.name("sync");
        jsonWriter.value(windowFrameDuration.sync);
        // The JSON key is activity_name, not the field name. `parseToBean` matches the same
        // spelling, so changing it on only one side breaks the round trip.
        jsonWriter.name("activity_name");
        String str = windowFrameDuration.activityName;
        // A null name is written as null, so a reader always finds the activity_name key present.
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        // Like activity_name, this key uses the underscore spelling that the `drop_cnt` case in
        // `parseToBean` expects.
        jsonWriter.name("drop_cnt");
        jsonWriter.value(windowFrameDuration.dropCnt);
        jsonWriter.name("intentVsync");
        jsonWriter.value(windowFrameDuration.intentVsync);
        jsonWriter.name("deadLine");
        jsonWriter.value(windowFrameDuration.deadLine);
        jsonWriter.name("gpu");
        jsonWriter.value(windowFrameDuration.gpu);
        jsonWriter.name("swapBuffer");
        jsonWriter.value(windowFrameDuration.swapBuffer);
        jsonWriter.name("commandIssue");
        jsonWriter.value(windowFrameDuration.commandIssue);
        jsonWriter.name("innerData");
        // A non-null array becomes a JSON array of its longs, for example {3, 5} becomes [3,5]. A
        // null array becomes null.
        long[] innerData = windowFrameDuration.innerData;
        if (innerData != null) {
            KnownTypeAdapters.PrimitiveLongArrayAdapter.write(jsonWriter, innerData);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        WindowFrameDuration windowFrameDuration = (WindowFrameDuration) obj;
        String name = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
            // A switch on a null String throws anyway, so this makes the failure explicit before
            // the match.
            Objects.requireNonNull(name);
            switch (name) {
                case "swapBuffer":
                    windowFrameDuration.swapBuffer = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.swapBuffer);
                    break;
                case "unknownDelay":
                    windowFrameDuration.unknownDelay = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.unknownDelay);
                    break;
                case "intentVsync":
                    windowFrameDuration.intentVsync = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.intentVsync);
                    break;
                case "activity_name":
                    // Gson's STRING adapter returns null for a JSON null, so activityName can be
                    // reset to null by input.
                    windowFrameDuration.activityName = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "innerData":
                    // The whole array is replaced with the one just read, not merged into the old
                    // one.
                    windowFrameDuration.innerData = KnownTypeAdapters.PrimitiveLongArrayAdapter.read(jsonReader2);
                    break;
                case "drop_cnt":
                    windowFrameDuration.dropCnt = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, windowFrameDuration.dropCnt);
                    break;
                case "gpu":
                    windowFrameDuration.gpu = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.gpu);
                    break;
                case "draw":
                    windowFrameDuration.draw = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.draw);
                    break;
                case "sync":
                    windowFrameDuration.sync = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.sync);
                    break;
                case "deadLine":
                    windowFrameDuration.deadLine = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.deadLine);
                    break;
                case "inputHandling":
                    windowFrameDuration.inputHandling = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.inputHandling);
                    break;
                case "animation":
                    windowFrameDuration.animation = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.animation);
                    break;
                case "layoutMeasure":
                    windowFrameDuration.layoutMeasure = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.layoutMeasure);
                    break;
                case "currentNanos":
                    windowFrameDuration.currentNanos = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.currentNanos);
                    break;
                case "commandIssue":
                    windowFrameDuration.commandIssue = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, windowFrameDuration.commandIssue);
                    break;
                // An unknown key must still have its value consumed. Otherwise the next `nextName`
                // call would land on a value and the reader would fail. For example,
                // "extra":{"a":1} is skipped whole, nested object included. When a handler is
                // present, it takes over that job.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader2);
                        break;
                    }
                    jsonReader2.skipValue();
                    break;
            }
        }
    }
}
