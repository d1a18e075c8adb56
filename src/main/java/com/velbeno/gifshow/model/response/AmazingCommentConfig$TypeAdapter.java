/*
 * Maps LottieConfig to and from JSON for Gson on the Stag adapter base. createModel supplies an
 * empty LottieConfig, parseToBean assigns one named field per call, and write emits all three
 * fields. No delegate adapters are held, since every field is a primitive read with the Stag and
 * boolean helpers and written directly with JsonWriter.value.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.response.LottieConfig;
import app.util7.BooleanAdapter;

public final class AmazingCommentConfig$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(LottieConfig.class);
    }

    public AmazingCommentConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new LottieConfig();
    }

    @Override
    public void parseToBean(JsonReader reader, Object o, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        LottieConfig lottieConfig = (LottieConfig) o;
        // Each call consumes one name and its value. The two int keys and enableVisitorVote are
        // read with helpers that also receive the field's current value; any other name goes to
        // the handler, or is skipped when there is none.
        String name = reader.nextName();
        if (handler == null || !handler.interceptField(name, reader)) {
            switch (name) {
                case "lottieShowDelaySeconds":
                    lottieConfig.mLottieShowDelaySeconds = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, lottieConfig.mLottieShowDelaySeconds);
                    return;
                case "lottieChangeCount":
                    lottieConfig.mLottieChangeCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, lottieConfig.mLottieChangeCount);
                    return;
                case "enableVisitorVote":
                    lottieConfig.mEnableVisitorVote = BooleanAdapter.readBoolean(reader, lottieConfig.mEnableVisitorVote);
                    return;
                default:
                    if (handler != null) {
                        handler.handleUnknownField(name, reader);
                        return;
                    } else {
                        reader.skipValue();
                        return;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        LottieConfig lottieConfig = (LottieConfig) o;
        // A null model is written as JSON null; otherwise all three keys are written, since
        // primitive fields have no null case to leave out.
        if (lottieConfig == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("lottieShowDelaySeconds");
        writer.value(lottieConfig.mLottieShowDelaySeconds);
        writer.name("lottieChangeCount");
        writer.value(lottieConfig.mLottieChangeCount);
        writer.name("enableVisitorVote");
        writer.value(lottieConfig.mEnableVisitorVote);
        writer.endObject();
    }
}
