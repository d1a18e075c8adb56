/*
 * Converts a QPhotoEntity.SocialPhotoShowTag, which holds only two ints, type and show_time, to
 * and from JSON. write emits both as numbers inside one object. parseToBean sets one of them per
 * call on the object from createModel, and passes any other key to the handler or skips it.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;
import java.io.IOException;

public final class QPhotoEntity$SocialPhotoShowTag$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.SocialPhotoShowTag> modelType;

    static {
        modelType = TypeToken.get(QPhotoEntity.SocialPhotoShowTag.class);
    }

    /**
     * No nested adapters are needed, so the Gson argument is not used.
     */
    public QPhotoEntity$SocialPhotoShowTag$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.SocialPhotoShowTag();
    }

    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        QPhotoEntity.SocialPhotoShowTag tag = (QPhotoEntity.SocialPhotoShowTag) o;
        if (tag == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("type");
            // Both values are plain ints, so they are always written as numbers and never as null.
            writer.value(tag.mType);
            writer.name("show_time");
            writer.value(tag.mShowTime);
            writer.endObject();
        }
    }

    @Override
    public void parseToBean(JsonReader reader, Object o, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.SocialPhotoShowTag tag = (QPhotoEntity.SocialPhotoShowTag) o;
        String fieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "show_time":
                    // Each int goes through Stag's primitive helper together with the field's
                    // current value.
                    tag.mShowTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, tag.mShowTime);
                    break;
                case "type":
                    tag.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, tag.mType);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, reader);
                        // Returning here has the same effect as the break below: either way the
                        // method ends once the key has been handed to the handler.
                        return;
                    }
                    reader.skipValue();
                    break;
            }
        }
    }
}
