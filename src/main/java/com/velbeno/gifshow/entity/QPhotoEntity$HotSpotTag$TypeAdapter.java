/*
 * Maps QPhotoEntity.HotSpotTag to and from its JSON object form for Gson. createModel supplies an
 * empty instance, and parseToBean fills it one name/value pair per call by switching on the key.
 * write emits the whole object in one pass. The static typeToken is the key other adapters pass to
 * gson.getAdapter to reach this adapter.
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

public final class QPhotoEntity$HotSpotTag$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.HotSpotTag> typeToken = TypeToken.get(QPhotoEntity.HotSpotTag.class);

    public QPhotoEntity$HotSpotTag$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.HotSpotTag();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.HotSpotTag hotSpotTag = (QPhotoEntity.HotSpotTag) obj;
        String nextName = jsonReader2.nextName();
        // A non-null handler is asked first about every key, and the built-in mapping below runs
        // only when interceptField returns false, so the handler can take over even "id" or
        // "tagName".
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            switch (nextName) {
                case "tagName":
                    hotSpotTag.mTagName = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "jumpUrl":
                    hotSpotTag.mJumpUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "id":
                    hotSpotTag.mId = KnownTypeAdapters.LONG.read(jsonReader2);
                    return;
                case "tagViewCount":
                    // The view count is a primitive long, unlike id, which is a boxed Long, and
                    // the field's current value is handed to the reader along with the stream.
                    hotSpotTag.mTagViewCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, hotSpotTag.mTagViewCount);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                        return;
                    } else {
                        // With no handler, an unrecognised key such as "foo":{...} has its whole
                        // value skipped, so the reader stays lined up on the next name.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.HotSpotTag hotSpotTag = (QPhotoEntity.HotSpotTag) obj;
        // A null tag becomes a JSON null rather than an empty object.
        if (hotSpotTag == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        Long id = hotSpotTag.mId;
        if (id != null) {
            KnownTypeAdapters.LONG.write(jsonWriter, id);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("jumpUrl");
        String jumpUrl = hotSpotTag.mJumpUrl;
        if (jumpUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, jumpUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("tagName");
        String tagName = hotSpotTag.mTagName;
        if (tagName != null) {
            TypeAdapters.STRING.write(jsonWriter, tagName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("tagViewCount");
        // The primitive count has no null branch, so a fresh instance writes
        // {"id":null,"jumpUrl":null,"tagName":null,"tagViewCount":0} on a writer that serializes
        // nulls.
        jsonWriter.value(hotSpotTag.mTagViewCount);
        jsonWriter.endObject();
    }
}
