/*
 * Converts LiveSticker objects to and from JSON with Gson's streaming reader and writer, using the
 * same keys as the @SerializedName fields. parseToBean handles one already-positioned property per
 * call and assigns it onto a model made by createModel. write emits either a whole object or a
 * JSON null.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;
import java.io.IOException;

public final class LiveSticker$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<LiveSticker> typeToken = TypeToken.get(LiveSticker.class);

    @Override
    public LiveSticker createModel() {
        return new LiveSticker();
    }

    public LiveSticker$TypeAdapter(Gson gson) {
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        LiveSticker liveSticker = (LiveSticker) obj;
        // Only one name is consumed here, so the caller must call this once for each property
        // inside the object.
        String str = jsonReader2.nextName();
        // A handler that intercepts the name takes over reading its value, and none of the fields
        // below is touched.
        if (handler == null || !handler.interceptField(str, jsonReader2)) {
            Objects.requireNonNull(str);
            switch (str) {
                case "stickerId":
                    // The primitive adapter is handed the field's current value along with the
                    // reader.
                    liveSticker.mStickerId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, liveSticker.mStickerId);
                    break;
                case "posX":
                    liveSticker.mPosX = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader2, liveSticker.mPosX);
                    break;
                case "posY":
                    liveSticker.mPosY = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader2, liveSticker.mPosY);
                    break;
                case "content":
                    liveSticker.mContent = TypeAdapters.STRING.read(jsonReader2);
                    break;
                default:
                    if (handler != null) {
                        handler.handleUnknownField(str, jsonReader2);
                    } else {
                        // An unknown value must still be consumed so the reader stays positioned
                        // on the next name.
                        jsonReader2.skipValue();
                    }
                    break;
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        LiveSticker liveSticker2 = (LiveSticker) obj;
        if (liveSticker2 == null) {
            jsonWriter.nullValue();
            return;
        }
        // Key order here differs from the parcel order, but that does not matter for reading,
        // since parseToBean matches by name.
        jsonWriter.beginObject();
        jsonWriter.name("stickerId");
        jsonWriter.value(liveSticker2.mStickerId);
        jsonWriter.name("content");
        String str = liveSticker2.mContent;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("posX");
        // Positions are written as JSON numbers, and a NaN or infinite float makes a strict
        // JsonWriter throw.
        jsonWriter.value(liveSticker2.mPosX);
        jsonWriter.name("posY");
        jsonWriter.value(liveSticker2.mPosY);
        jsonWriter.endObject();
    }
}
