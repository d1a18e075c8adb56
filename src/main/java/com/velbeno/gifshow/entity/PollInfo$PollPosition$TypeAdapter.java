/*
 * Converts PollInfo.PollPosition to and from a JSON object: four doubles (x, y, width, height),
 * two int video dimensions and a ui_type string. parseToBean receives one member at a time and
 * matches it by key, so the order of the input does not matter. write always emits all seven keys
 * in a fixed order, with numbers written directly; only ui_type can come out as null.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class PollInfo$PollPosition$TypeAdapter extends StagTypeAdapter<PollInfo.PollPosition> {
    static {
        TypeToken.get(PollInfo.PollPosition.class);
    }

    public PollInfo$PollPosition$TypeAdapter(Gson gson) {
    }

    @Override
    public PollInfo.PollPosition createModel() {
        return new PollInfo.PollPosition();
    }

    @Override
    public void parseToBean(JsonReader reader, PollInfo.PollPosition bean, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {

        // Consumes one member name per call; the value after it is consumed by the matching case,
        // by the handler, or by skipValue.
        String key = reader.nextName();
        // a given handler may consume the field itself
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(key, reader)) {
            return;
        }
        switch (key) {
            case "height": {
                // The field's current value, 0.0 on a bean from createModel, is passed in as the
                // default argument.
                bean.mHeight = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, bean.mHeight);
                return;
            }
            case "ui_type": {
                bean.mUiType = TypeAdapters.STRING.read(reader);
                return;
            }
            case "video_height": {
                // Keys are mixed: video_height, video_width and ui_type are snake_case while x, y,
                // width and height are bare, so a renamed key must be changed in both this switch
                // and write.
                bean.mVideoHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mVideoHeight);
                return;
            }
            case "x": {
                bean.mPositionX = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, bean.mPositionX);
                return;
            }
            case "y": {
                bean.mPositionY = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, bean.mPositionY);
                return;
            }
            case "width": {
                bean.mWidth = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, bean.mWidth);
                return;
            }
            case "video_width": {
                bean.mVideoWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mVideoWidth);
                return;
            }
            default: {
                // unknown fields go to the handler, else they are skipped
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(key, reader);
                } else {
                    reader.skipValue();
                }
            }
        }
    }

    @Override
    public void write(JsonWriter writer, PollInfo.PollPosition model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("x");
        // Doubles go out through JsonWriter.value(double), which rejects NaN and infinities unless
        // the writer is lenient, so such a coordinate makes write throw.
        writer.value(model.mPositionX);
        writer.name("y");
        writer.value(model.mPositionY);
        writer.name("width");
        writer.value(model.mWidth);
        writer.name("height");
        writer.value(model.mHeight);
        writer.name("video_width");
        writer.value(model.mVideoWidth);
        writer.name("video_height");
        writer.value(model.mVideoHeight);
        writer.name("ui_type");
        String uiType = model.mUiType;
        if (uiType != null) {
            TypeAdapters.STRING.write(writer, uiType);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }
}
