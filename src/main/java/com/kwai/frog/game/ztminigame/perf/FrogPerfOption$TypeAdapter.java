package com.kwai.frog.game.ztminigame.perf;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import hd.a_2;
import hd.c_2;

import apm.ApmMetric;

import java.util.Objects;

/**
 * Reads and writes ApmMetric's seven numeric fields by snake_case key.
 */
public final class FrogPerfOption$TypeAdapter extends StagTypeAdapter {
    /**
     * Shared token the config adapter uses to fetch this adapter from Gson.
     */
    public static final TypeToken<ApmMetric> optionTypeToken = TypeToken.get(ApmMetric.class);

    /**
     * Takes Gson only to match the factory's constructor shape; it is not used.
     */
    public FrogPerfOption$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new ApmMetric();
    }

    @Override
    public void parseToBean(a_2 jsonReader2, Object obj, StagTypeAdapter.b_2 unknownFieldHandler) {
        ApmMetric apmMetric = (ApmMetric) obj;
        String fieldName = jsonReader2.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.b(fieldName, jsonReader2)) {
            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "jank_type":
                    // The current field value is passed in, which the call may keep as a fallback
                    // when the value cannot be read.
                    apmMetric.jankType = KnownTypeAdapters.j.a(jsonReader2, apmMetric.jankType);
                    return;
                case "sampling_rate":
                    apmMetric.samplingRate = KnownTypeAdapters.j.a(jsonReader2, apmMetric.samplingRate);
                    return;
                case "max":
                    apmMetric.max = KnownTypeAdapters.j.a(jsonReader2, apmMetric.max);
                    return;
                case "ratio":
                    apmMetric.ratio = KnownTypeAdapters.j.a(jsonReader2, apmMetric.ratio);
                    return;
                case "interval":
                    apmMetric.interval = KnownTypeAdapters.j.a(jsonReader2, apmMetric.interval);
                    return;
                case "start_at":
                    apmMetric.startAt = KnownTypeAdapters.j.a(jsonReader2, apmMetric.startAt);
                    return;
                case "period":
                    apmMetric.period = KnownTypeAdapters.j.a(jsonReader2, apmMetric.period);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.a(fieldName, jsonReader2);
                        return;
                    } else {
                        // Unknown keys are skipped when there is no handler, keeping the stream
                        // positioned.
                        jsonReader2.v0();
                        return;
                    }
            }
        }
    }

    @Override
    public void write(c_2 jsonWriter, Object obj) {
        ApmMetric apmMetric = (ApmMetric) obj;
        if (apmMetric == null) {
            jsonWriter.B();
            return;
        }
        jsonWriter.e();
        jsonWriter.u("ratio");
        jsonWriter.W(apmMetric.ratio);
        jsonWriter.u("sampling_rate");
        jsonWriter.W(apmMetric.samplingRate);
        jsonWriter.u("period");
        jsonWriter.W(apmMetric.period);
        jsonWriter.u("start_at");
        jsonWriter.W(apmMetric.startAt);
        jsonWriter.u("interval");
        jsonWriter.W(apmMetric.interval);
        jsonWriter.u("max");
        jsonWriter.W(apmMetric.max);
        jsonWriter.u("jank_type");
        jsonWriter.W(apmMetric.jankType);
        jsonWriter.q();
    }
}
