/*
 * Converts QPhotoEntity.NearbyBubbleToast, which holds a flag, a numeric id and a text, between
 * JSON and the bean. The flag goes through app.util7.BooleanAdapter when read and straight to
 * JsonWriter.value when written. The JSON key id fills the field mTextId.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;
import java.io.IOException;

public final class QPhotoEntity$NearbyBubbleToast$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.NearbyBubbleToast> typeToken = TypeToken.get(QPhotoEntity.NearbyBubbleToast.class);

    public QPhotoEntity$NearbyBubbleToast$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.NearbyBubbleToast();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.NearbyBubbleToast nearbyBubbleToast = (QPhotoEntity.NearbyBubbleToast) obj;
        String nextName = jsonReader2.nextName();
        // A non-null handler may claim the name first. If it does, nothing below runs and the
        // value is left to the handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            switch (nextName) {
                case "showToast":
                    // BooleanAdapter.readBoolean receives the current mShowToast as its second
                    // argument, the same pattern the primitive number reads in these adapters
                    // follow.
                    nearbyBubbleToast.mShowToast = BooleanAdapter.readBoolean(jsonReader2, nearbyBubbleToast.mShowToast);
                    return;
                case "id":
                    // The key is id but the field is mTextId, an int read with its current value
                    // passed in.
                    nearbyBubbleToast.mTextId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, nearbyBubbleToast.mTextId);
                    return;
                case "text":
                    nearbyBubbleToast.mText = TypeAdapters.STRING.read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                        return;
                    } else {
                        // skipValue drops the whole unknown value, nested or not, which keeps the
                        // stream aligned.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.NearbyBubbleToast nearbyBubbleToast = (QPhotoEntity.NearbyBubbleToast) obj;
        if (nearbyBubbleToast == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("showToast");
        // Written directly with no null branch.
        jsonWriter.value(nearbyBubbleToast.mShowToast);
        jsonWriter.name("text");
        String str = nearbyBubbleToast.mText;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("id");
        // Written under id to match the read side, so renaming mTextId must not change this key.
        jsonWriter.value(nearbyBubbleToast.mTextId);
        jsonWriter.endObject();
    }
}
