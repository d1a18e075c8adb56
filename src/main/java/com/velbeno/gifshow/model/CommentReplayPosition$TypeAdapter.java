/*
 * Maps CommentReplayPosition to a five-key JSON object whose short keys differ from the Java
 * names: x and y hold the left and top ratios, and width, height and rotation map to their
 * like-named values. Reading goes through createModel and parseToBean using the bean's setters,
 * writing goes through the getters, so the private fields are never touched directly here.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class CommentReplayPosition$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<CommentReplayPosition> typeToken = TypeToken.get(CommentReplayPosition.class);

    public CommentReplayPosition$TypeAdapter(Gson gson) {
        super();
    }

    @Override
    public Object createModel() {
        return new CommentReplayPosition();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
        CommentReplayPosition position = (CommentReplayPosition) object;
        String name = reader.nextName();
        if (fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
            switch (name) {
                case "x":
                    // The current value is passed as stag's fallback, so a JSON null leaves the
                    // field as it was, which is 0 on a freshly created model.
                    position.setLeftRatio(KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, position.getLeftRatio()));
                    break;
                case "y":
                    position.setTopRatio(KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, position.getTopRatio()));
                    break;
                case "width":
                    position.setWidthRatio(KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, position.getWidthRatio()));
                    break;
                case "height":
                    position.setHeightRatio(KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, position.getHeightRatio()));
                    break;
                case "rotation":
                    position.setRotation(KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, position.getRotation()));
                    break;
                // Unknown keys go to the handler if one was given; otherwise skipValue discards
                // the whole value so the next name stays in sync.
                default:
                    if (fieldHandler != null) {
                        fieldHandler.handleUnknownField(name, reader);
                    } else {
                        reader.skipValue();
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Object object) throws IOException {
        CommentReplayPosition position = (CommentReplayPosition) object;
        if (position == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("x");
            // Each float is widened to double before writing, so the text shows the float's exact
            // binary value: 0.1f is written as 0.10000000149011612, and narrowing that back to
            // float on read gives 0.1f again.
            writer.value((double) position.getLeftRatio());
            writer.name("y");
            writer.value((double) position.getTopRatio());
            writer.name("width");
            writer.value((double) position.getWidthRatio());
            writer.name("height");
            writer.value((double) position.getHeightRatio());
            writer.name("rotation");
            writer.value((double) position.getRotation());
            writer.endObject();
        }
    }
}
