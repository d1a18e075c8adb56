/*
 * Converts a MomentCardInfo to and from a JSON object using Gson streaming calls. write emits the
 * keys momentId, momentLabel, liveDuration, coverUrl and resourceUrl in that order. parseToBean
 * fills an existing instance, such as one from createModel, reading one name and its value per
 * call. The key momentId maps to the field mId, and each other key matches its field name without
 * the m prefix. An optional UnknownFieldHandler can claim any name first, and it also receives
 * names this adapter does not list.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class MomentSimpleInfo$MomentCardInfo$TypeAdapter extends StagTypeAdapter<MomentSimpleInfo.MomentCardInfo> {
    /**
     * Public static token for MomentCardInfo, so the adapted type can be referred to without an
     * adapter instance.
     */
    public final static TypeToken<MomentSimpleInfo.MomentCardInfo> TYPE_TOKEN = TypeToken.get(MomentSimpleInfo.MomentCardInfo.class);



    public MomentSimpleInfo$MomentCardInfo$TypeAdapter(Gson gson) {
    }
    /**
     * Returns a new instance with the class's default field values, for parseToBean to fill.
     */
    @Override
    public MomentSimpleInfo.MomentCardInfo createModel() {
        return new MomentSimpleInfo.MomentCardInfo();
    }
    @Override
    public void write(JsonWriter jsonWriter, MomentSimpleInfo.MomentCardInfo src) throws IOException {
        // A null card is written as a JSON null, not as an empty object.
        if (src == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("momentId");
        // mId is written straight as a number, with no null check.
        jsonWriter.value(src.mId);
        jsonWriter.name("momentLabel");
        String momentLabel = src.mMomentLabel;
        // A null string is written as an explicit JSON null, so the key is still present in the
        // output; the three keys below follow the same pattern.
        if (momentLabel != null) {
            TypeAdapters.STRING.write(jsonWriter, momentLabel);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("liveDuration");
        String liveDuration = src.mLiveDuration;
        if (liveDuration != null) {
            TypeAdapters.STRING.write(jsonWriter, liveDuration);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("coverUrl");
        String coverUrl = src.mCoverUrl;
        if (coverUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, coverUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("resourceUrl");
        String resourceUrl = src.mResourceUrl;
        if (resourceUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, resourceUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, MomentSimpleInfo.MomentCardInfo object, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        String fieldName = jsonReader.nextName();
        // If a handler is given and interceptField returns true, this adapter does nothing more
        // with the field.
        if (handler == null || !handler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "momentId":
                    // The int reader gets the current mId along with the reader.
                    object.mId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, object.mId);
                    return;
                case "coverUrl":
                    object.mCoverUrl = TypeAdapters.STRING.read(jsonReader);
                    return;
                case "momentLabel":
                    object.mMomentLabel = TypeAdapters.STRING.read(jsonReader);
                    return;
                case "liveDuration":
                    object.mLiveDuration = TypeAdapters.STRING.read(jsonReader);
                    return;
                case "resourceUrl":
                    object.mResourceUrl = TypeAdapters.STRING.read(jsonReader);
                    return;
                // A name not listed above goes to the handler if there is one; otherwise its value
                // is skipped, so the reader moves past it.
                default:
                    if (handler != null) {
                        handler.handleUnknownField(fieldName, jsonReader);
                        return;
                    }
                    jsonReader.skipValue();
                    return;
            }
        }
    }
}
