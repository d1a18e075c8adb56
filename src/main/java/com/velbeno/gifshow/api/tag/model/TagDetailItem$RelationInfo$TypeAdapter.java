/*
 * Reads and writes TagDetailItem.RelationInfo, which holds two boolean flags, as a JSON object.
 * The key "following" maps to mFollowed and "favourite" maps to mHasFavourited. Writing and
 * parsing use the same two keys, so an object this adapter writes parses back to the same flags.
 */
package com.velbeno.gifshow.api.tag.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import app.util7.BooleanAdapter;

public final class TagDetailItem$RelationInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<TagDetailItem.RelationInfo> typeToken = TypeToken.get(TagDetailItem.RelationInfo.class);

    public TagDetailItem$RelationInfo$TypeAdapter(Gson gson) {
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        TagDetailItem.RelationInfo relationInfo = (TagDetailItem.RelationInfo) obj;
        if (relationInfo == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("following");
        // Both flags are primitives, so they are always emitted as true or false. Unlike the
        // string fields elsewhere, they have no null branch.
        jsonWriter.value(relationInfo.mFollowed);
        jsonWriter.name("favourite");
        jsonWriter.value(relationInfo.mHasFavourited);
        jsonWriter.endObject();
    }

    @Override
    public final Object createModel() {
        return new TagDetailItem.RelationInfo();
    }

    @Override
    public final void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        TagDetailItem.RelationInfo relationInfo = (TagDetailItem.RelationInfo) obj;
        String nextName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader)) {
            switch (nextName) {
                case "favourite":
                    // Booleans are read through the app's BooleanAdapter rather than Gson's, with
                    // the field's current value passed in as the second argument.
                    relationInfo.mHasFavourited = BooleanAdapter.readBoolean(jsonReader, relationInfo.mHasFavourited);
                    break;
                case "following":
                    relationInfo.mFollowed = BooleanAdapter.readBoolean(jsonReader, relationInfo.mFollowed);
                    break;
                default:
                    // Any other key is handed to the handler or skipped.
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
