/*
 * Gson adapter that writes and reads ReflowInfo as a JSON object with the keys "isHit" and
 * "newReflowInfo". write emits both keys in that order and writes JSON null for a null string.
 * parseToBean handles one name/value pair per call, filling a model built by createModel.
 */
package com.velbeno.gifshow.init.startup;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.Objects;

import config.ReflowInfo;

import app.util7.BooleanAdapter;

public final class CodeRateConfig$TypeAdapter extends StagTypeAdapter {

    static {
        TypeToken.get(ReflowInfo.class);
    }

    @Override
    public Object createModel() {
        return new ReflowInfo();
    }

    public CodeRateConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        ReflowInfo model = (ReflowInfo) obj;
        // A null model becomes a JSON null rather than an empty object.
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("isHit");
        writer.value(model.mIsHit);
        writer.name("newReflowInfo");
        String str = model.mNewReflowInfo;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        ReflowInfo model = (ReflowInfo) obj;
        String key = jsonReader.nextName();
        // The handler sees every key first. If it consumes the value, normal parsing is skipped
        // for that key.
        if (handler != null && handler.interceptField(key, jsonReader)) {
            return;
        }
        Objects.requireNonNull(key);
        if (key.equals("newReflowInfo")) {
            model.mNewReflowInfo = TypeAdapters.STRING.read(jsonReader);
        } else if (key.equals("isHit")) {
            model.mIsHit = BooleanAdapter.readBoolean(jsonReader, model.mIsHit);
        } else if (handler != null) {
            handler.handleUnknownField(key, jsonReader);
        } else {
            // Without a handler, unknown keys are skipped so the reader stays positioned on the
            // next name.
            jsonReader.skipValue();
        }
    }
}
