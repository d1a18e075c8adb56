/*
 * Maps Position objects to and from JSON objects with five float members through the stag adapter
 * hooks. createModel supplies an empty instance, parseToBean fills one member per call from the
 * name at the reader's position, and write emits all five members or a JSON null. Reading goes by
 * name, so input order does not matter, while writing always uses the order x, y, width, height,
 * rotation.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;
import java.io.IOException;

public final class Position$TypeAdapter extends StagTypeAdapter {
    /**
     * Static type token, so a Gson instance can be asked for the matching adapter in the same way
     * Privilege$TypeAdapter asks for its nested ones.
     */
    public static final TypeToken<Position> typeToken = TypeToken.get(Position.class);

    /**
     * The Gson instance is not kept, because every member is a primitive float that is read and
     * written directly.
     */
    public Position$TypeAdapter(Gson gson) {
    }

    @Override
    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        Position position = (Position) obj;
        String nextName = reader.nextName();
        // The handler gets first refusal on every name; when interceptField returns true, this
        // method returns without reading the value and leaves it to the handler.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, reader)) {
            return;
        }
        Objects.requireNonNull(nextName);
        switch (nextName) {
            case "height":
                // Each float is read through the stag float helper, which is also given the
                // field's current value.
                position.height = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, position.height);
                break;
            case "rotation":
                position.rotation = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, position.rotation);
                break;
            case "x":
                position.x = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, position.x);
                break;
            case "y":
                position.y = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, position.y);
                break;
            case "width":
                position.width = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, position.width);
                break;
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextName, reader);
                    break;
                } else {
                    // Skipping is needed so the reader ends past this pair and the next call sees
                    // the following name.
                    reader.skipValue();
                    break;
                }
        }
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        Position position = (Position) obj;
        // Null input is written as a JSON null rather than as an empty object.
        if (position == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("x");
        writer.value(position.x);
        writer.name("y");
        writer.value(position.y);
        writer.name("width");
        writer.value(position.width);
        writer.name("height");
        writer.value(position.height);
        writer.name("rotation");
        writer.value(position.rotation);
        writer.endObject();
    }

    @Override
    public Object createModel() {
        return new Position();
    }
}
