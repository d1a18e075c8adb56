/*
 * Converts a hot-spot tag between JSON and the QPhotoEntity.HotSpotTag bean. createModel supplies
 * an empty bean, parseToBean fills one field per call from the member the reader is positioned at,
 * and write emits the whole bean as one object. Reading dispatches on the member name, so input
 * order does not matter. Writing a non-null bean emits id, jumpUrl, tagName and tagViewCount in
 * that order.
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
    /**
     * Token that other adapters can pass to Gson.getAdapter to request an adapter for this bean
     * type.
     */
    public static final TypeToken<QPhotoEntity.HotSpotTag> typeToken = TypeToken.get(QPhotoEntity.HotSpotTag.class);

    /**
     * There are no nested bean types, so nothing is looked up from the Gson instance.
     */
    public QPhotoEntity$HotSpotTag$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.HotSpotTag();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.HotSpotTag hotSpotTag = (QPhotoEntity.HotSpotTag) obj;
        // Consumes exactly one member name, so the reader must sit at a name inside an object or
        // JsonReader.nextName throws. If the handler intercepts the name, nothing here reads its
        // value, and that value is left to the handler.
        String nextName = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            switch (nextName) {
                case "tagName":
                    hotSpotTag.mTagName = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "jumpUrl":
                    hotSpotTag.mJumpUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "id":
                    // id goes into a boxed Long and so may hold null. tagViewCount below is a
                    // primitive long that is read with its current value passed as the second
                    // argument.
                    hotSpotTag.mId = KnownTypeAdapters.LONG.read(jsonReader2);
                    return;
                case "tagViewCount":
                    hotSpotTag.mTagViewCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, hotSpotTag.mTagViewCount);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                        return;
                    } else {
                        // skipValue consumes the whole value, including a nested object or array,
                        // so the next call again starts at a name.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.HotSpotTag hotSpotTag = (QPhotoEntity.HotSpotTag) obj;
        if (hotSpotTag == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Every field is written even when empty. A null boxed or string field becomes JSON null,
        // which Gson's JsonWriter drops together with its name when serializeNulls is off.
        jsonWriter.name("id");
        Long l4 = hotSpotTag.mId;
        if (l4 != null) {
            KnownTypeAdapters.LONG.write(jsonWriter, l4);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("jumpUrl");
        String str = hotSpotTag.mJumpUrl;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("tagName");
        String str2 = hotSpotTag.mTagName;
        if (str2 != null) {
            TypeAdapters.STRING.write(jsonWriter, str2);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("tagViewCount");
        // Written directly with no null branch, unlike the three fields above.
        jsonWriter.value(hotSpotTag.mTagViewCount);
        jsonWriter.endObject();
    }
}
