/*
 * JSON adapter for NodeButton in Gson's streaming format. write emits all eleven properties in a
 * fixed order, with explicit nulls for missing strings and nested nodes. It hands font and color
 * to the NodeFont and NodeColor adapters obtained from Gson in the constructor. parseToBean reads
 * one key per call and stores its value in the matching field. Unknown keys go to the optional
 * handler or are skipped.
 */
package com.velbeno.gifshow.model.dialog;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class NodeButton$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<NodeButton> typeToken = TypeToken.get(NodeButton.class);
    public final TypeAdapter<NodeColor> colorAdapter;
    public final TypeAdapter<NodeFont> fontAdapter;

    public NodeButton$TypeAdapter(Gson gson) {
        // The nested adapters are fetched once here and reused for every button, including each
        // element when DialogModel's list adapter serializes a btns array.
        this.fontAdapter = gson.getAdapter(NodeFont$TypeAdapter.typeToken);
        this.colorAdapter = gson.getAdapter(NodeColor$TypeAdapter.typeToken);
    }

    public Object createModel() {
        // Starts with every int at 0 and every reference null until parseToBean sets them.
        return new NodeButton();
    }

    public void write(JsonWriter writer, Object obj) throws IOException {
        NodeButton nodeButton = (NodeButton) obj;
        // A null button is written as JSON null.
        if (nodeButton == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("text");
        String str = nodeButton.mText;
        if (str != null) {
            // JsonWriter needs a value after each name, so a missing string is written as an
            // explicit null.
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("font");
        NodeFont nodeFont = nodeButton.mFont;
        if (nodeFont != null) {
            this.fontAdapter.write(writer, nodeFont);
        } else {
            writer.nullValue();
        }
        writer.name("jumpUrl");
        str = nodeButton.mJumpUrl;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("url");
        str = nodeButton.mUrl;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("color");
        NodeColor nodeColor = nodeButton.mColor;
        if (nodeColor != null) {
            this.colorAdapter.write(writer, nodeColor);
        } else {
            writer.nullValue();
        }
        writer.name("cornerRadius");
        // The four int properties are always written. A button parsed from JSON without them
        // therefore comes back out with explicit zeros.
        writer.value(nodeButton.mCornerRadius);
        writer.name("topMargin");
        writer.value(nodeButton.mTopMargin);
        writer.name("compact");
        // mCompat is serialized under the key compact, matching its @SerializedName.
        writer.value(nodeButton.mCompat);
        writer.name("type");
        writer.value(nodeButton.mType);
        writer.name("btnStaticImgUrl");
        str = nodeButton.mBtnStaticImgUrl;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("btnAnimationJsonImgUrl");
        str = nodeButton.mBtnAnimationJsonImgUrl;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        NodeButton nodeButton = (NodeButton) obj;
        // Handles exactly one key/value pair per call; the keys mirror those emitted by write.
        String name = jsonReader.nextName();
        // The handler may consume the field itself
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "btnStaticImgUrl":
                    nodeButton.mBtnStaticImgUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "btnAnimationJsonImgUrl":
                    nodeButton.mBtnAnimationJsonImgUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "jumpUrl":
                    nodeButton.mJumpUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "topMargin":
                    nodeButton.mTopMargin = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, nodeButton.mTopMargin);
                    break;
                case "url":
                    nodeButton.mUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "font":
                    // font and color are parsed by the nested adapters and assigned whole,
                    // replacing any earlier value.
                    nodeButton.mFont = this.fontAdapter.read(jsonReader);
                    break;
                case "text":
                    nodeButton.mText = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "type":
                    nodeButton.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, nodeButton.mType);
                    break;
                case "color":
                    nodeButton.mColor = this.colorAdapter.read(jsonReader);
                    break;
                case "cornerRadius":
                    nodeButton.mCornerRadius = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, nodeButton.mCornerRadius);
                    break;
                case "compact":
                    // The key compact fills mCompat, mirroring write.
                    nodeButton.mCompat = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, nodeButton.mCompat);
                    break;
                default:
                    // An unknown key's value must still be consumed, by the handler or by
                    // skipValue, so the reader is positioned at the next name.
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
