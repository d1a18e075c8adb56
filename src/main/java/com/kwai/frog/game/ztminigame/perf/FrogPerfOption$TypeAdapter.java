/*
 * Gson adapter for ApmMetric, which holds seven int settings keyed in JSON by snake_case names
 * such as sampling_rate and start_at. Reading handles one name per call and passes unrecognized
 * names to an optional handler. Writing emits all seven values every time. The public type token
 * lets the config adapter request this adapter from Gson.
 */
package com.kwai.frog.game.ztminigame.perf;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import apm.ApmMetric;

import java.util.Objects;

public final class FrogPerfOption$TypeAdapter extends StagTypeAdapter {
    /**
     * FrogPerfFlag$TypeAdapter uses this to ask Gson for the ApmMetric adapter, which Gson obtains
     * through whichever registered factory handles ApmMetric.
     */
    public static final TypeToken<ApmMetric> optionTypeToken = TypeToken.get(ApmMetric.class);

    public FrogPerfOption$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new ApmMetric();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ApmMetric apmMetric = (ApmMetric) obj;
        String fieldName = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "jank_type":
                    apmMetric.jankType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, apmMetric.jankType);
                    return;
                case "sampling_rate":
                    apmMetric.samplingRate = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, apmMetric.samplingRate);
                    return;
                case "max":
                    apmMetric.max = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, apmMetric.max);
                    return;
                case "ratio":
                    apmMetric.ratio = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, apmMetric.ratio);
                    return;
                case "interval":
                    apmMetric.interval = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, apmMetric.interval);
                    return;
                case "start_at":
                    apmMetric.startAt = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, apmMetric.startAt);
                    return;
                case "period":
                    apmMetric.period = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, apmMetric.period);
                    return;
                default:
                    // Without a handler, the unknown value is skipped so that the next call starts
                    // at a name.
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

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ApmMetric apmMetric = (ApmMetric) obj;
        if (apmMetric == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("ratio");
        jsonWriter.value(apmMetric.ratio);
        jsonWriter.name("sampling_rate");
        jsonWriter.value(apmMetric.samplingRate);
        jsonWriter.name("period");
        jsonWriter.value(apmMetric.period);
        jsonWriter.name("start_at");
        jsonWriter.value(apmMetric.startAt);
        jsonWriter.name("interval");
        jsonWriter.value(apmMetric.interval);
        jsonWriter.name("max");
        jsonWriter.value(apmMetric.max);
        jsonWriter.name("jank_type");
        jsonWriter.value(apmMetric.jankType);
        jsonWriter.endObject();
    }
}
