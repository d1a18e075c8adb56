/*
 * Converts QPhotoEntity.LeftCornerViewExtParams, a two-field bean, to and from JSON.
 * LiveRecommendReason's adapter requests an adapter through this typeToken for its extParams
 * member. The JSON key msgKey maps to the field messageKey, and count maps to an int field.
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

public final class QPhotoEntity$LeftCornerViewExtParams$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QPhotoEntity.LeftCornerViewExtParams> typeToken = TypeToken.get(QPhotoEntity.LeftCornerViewExtParams.class);

    public QPhotoEntity$LeftCornerViewExtParams$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        return new QPhotoEntity.LeftCornerViewExtParams();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QPhotoEntity.LeftCornerViewExtParams leftCornerViewExtParams = (QPhotoEntity.LeftCornerViewExtParams) obj;
        String nextName = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader2)) {
            // Nested equals checks do the work of a switch. A name other than msgKey or count
            // falls through to the unknown-field path, and each matched name consumes only its own
            // value.
            if (!nextName.equals("msgKey")) {
                if (!nextName.equals("count")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader2);
                    } else {
                        jsonReader2.skipValue();
                    }
                } else {
                    // count is a primitive int read with its current value passed as the second
                    // argument, so a repeated key overwrites the earlier one.
                    leftCornerViewExtParams.count = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, leftCornerViewExtParams.count);
                }
            } else {
                // Wire name msgKey, field messageKey.
                leftCornerViewExtParams.messageKey = TypeAdapters.STRING.read(jsonReader2);
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        QPhotoEntity.LeftCornerViewExtParams leftCornerViewExtParams = (QPhotoEntity.LeftCornerViewExtParams) obj;
        if (leftCornerViewExtParams == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Write emits msgKey before count, while parseToBean accepts them in either order.
        jsonWriter.name("msgKey");
        String str = leftCornerViewExtParams.messageKey;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("count");
        // Written as a number with no null branch.
        jsonWriter.value(leftCornerViewExtParams.count);
        jsonWriter.endObject();
    }
}
