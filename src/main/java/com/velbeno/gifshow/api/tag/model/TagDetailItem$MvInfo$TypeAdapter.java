/*
 * Serializes TagDetailItem.MvInfo to and from JSON for the Stag adapter framework. write emits the
 * template id, version, cover and name in a fixed order. parseToBean assigns one property per call
 * into the object that createModel supplies. The JSON keys "cover" and "name" feed the fields
 * mMvCover and mMvName, so key and field names differ for those two.
 */
package com.velbeno.gifshow.api.tag.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class TagDetailItem$MvInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<TagDetailItem.MvInfo> typeToken = TypeToken.get(TagDetailItem.MvInfo.class);

    public TagDetailItem$MvInfo$TypeAdapter(Gson gson) {
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        TagDetailItem.MvInfo mvInfo = (TagDetailItem.MvInfo) obj;
        if (mvInfo == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("mvTemplateId");
        // Unset string fields are written as JSON null, not as empty strings.
        String templateId = mvInfo.mMvTemplateId;
        if (templateId != null) {
            TypeAdapters.STRING.write(jsonWriter, templateId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("version");
        // mVersion is a primitive int, so it is always written as a number; an unset version
        // appears as 0, never as null.
        jsonWriter.value(mvInfo.mVersion);
        jsonWriter.name("cover");
        String cover = mvInfo.mMvCover;
        if (cover != null) {
            TypeAdapters.STRING.write(jsonWriter, cover);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("name");
        String name = mvInfo.mMvName;
        if (name != null) {
            TypeAdapters.STRING.write(jsonWriter, name);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object createModel() {
        return new TagDetailItem.MvInfo();
    }

    @Override
    public final void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        TagDetailItem.MvInfo mvInfo = (TagDetailItem.MvInfo) obj;
        String nextName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader)) {
            // Key matching is exact and case-sensitive, so a key such as "Name" falls to the
            // default branch and leaves mMvName unchanged.
            switch (nextName) {
                case "mvTemplateId":
                    mvInfo.mMvTemplateId = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "name":
                    mvInfo.mMvName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "cover":
                    mvInfo.mMvCover = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "version":
                    // The current mVersion is passed to the int helper as its second argument,
                    // together with the reader.
                    mvInfo.mVersion = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, mvInfo.mVersion);
                    break;
                default:
                    // Unrecognised keys are routed to the handler if there is one, or skipped
                    // otherwise, so the reader stays aligned on the next name.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
