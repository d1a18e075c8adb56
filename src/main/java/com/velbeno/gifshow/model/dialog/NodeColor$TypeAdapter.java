/*
 * JSON adapter for NodeColor, whose four properties are all strings. write emits text, background,
 * highlight and border in that order, each as a string or an explicit null. parseToBean assigns
 * one of them per call from the next key. It holds no nested adapters, so it keeps nothing from
 * the Gson passed to the constructor.
 */
package com.velbeno.gifshow.model.dialog;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class NodeColor$TypeAdapter extends StagTypeAdapter {
    /**
     * NodeButton$TypeAdapter passes this token to Gson.getAdapter to obtain the color adapter.
     */
    public static final TypeToken<NodeColor> typeToken = TypeToken.get(NodeColor.class);

    public NodeColor$TypeAdapter(Gson gson) {
    }

    public Object createModel() {
        // All four strings start null, so any key missing from the JSON stays null.
        return new NodeColor();
    }

    public void write(JsonWriter writer, Object obj) throws IOException {
        NodeColor nodeColor = (NodeColor) obj;
        if (nodeColor == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("text");
        String str = nodeColor.mText;
        if (str != null) {
            // JsonWriter needs a value after each name, hence the explicit null for a missing
            // color.
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("background");
        str = nodeColor.mBackground;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("highlight");
        str = nodeColor.mHighlight;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("border");
        str = nodeColor.mBorder;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        NodeColor nodeColor = (NodeColor) obj;
        // Handles exactly one key/value pair per call, using the same four keys that write emits.
        String name = jsonReader.nextName();
        // The handler may consume the field itself
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "border":
                    nodeColor.mBorder = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "background":
                    nodeColor.mBackground = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "highlight":
                    nodeColor.mHighlight = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "text":
                    nodeColor.mText = TypeAdapters.STRING.read(jsonReader);
                    break;
                default:
                    // An unknown key's value must still be consumed, by the handler or by
                    // skipValue, before the next name can be read.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
