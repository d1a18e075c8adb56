/*
 * Converts QPhotoEntity.IpTagView between its JSON object and its fields. parseToBean sets one
 * field for each key it reads into an instance from createModel, and write serializes all three
 * fields in one pass.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class QPhotoEntity$IpTagView$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.IpTagView> typeToken = TypeToken.get(QPhotoEntity.IpTagView.class);

    public QPhotoEntity$IpTagView$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.IpTagView();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.IpTagView ipTagView = (QPhotoEntity.IpTagView) obj;
        String nextName = jsonReader2.nextName();
        // When a handler is present it is asked first, and a true result from interceptField ends
        // the call without touching the model.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            switch (nextName) {
                case "albumCount":
                    // albumCount is a primitive int, and the field's current value goes to the
                    // reader along with the stream.
                    ipTagView.mAlbumCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, ipTagView.mAlbumCount);
                    return;
                // The JSON key is "ids" while the field is mId, and the value is read as a String,
                // so {"ids":"abc"} stores the text "abc" unchanged.
                case "ids":
                    ipTagView.mId = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "name":
                    ipTagView.mName = TypeAdapters.STRING.read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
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
        QPhotoEntity.IpTagView ipTagView = (QPhotoEntity.IpTagView) obj;
        if (ipTagView == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // write uses the same "ids" key, so output that parseToBean reads back lands in mId again.
        jsonWriter.name("ids");
        String id = ipTagView.mId;
        if (id != null) {
            TypeAdapters.STRING.write(jsonWriter, id);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("name");
        String name = ipTagView.mName;
        if (name != null) {
            TypeAdapters.STRING.write(jsonWriter, name);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("albumCount");
        // The int count has no null branch, so a fresh instance writes "albumCount":0.
        jsonWriter.value(ipTagView.mAlbumCount);
        jsonWriter.endObject();
    }
}
