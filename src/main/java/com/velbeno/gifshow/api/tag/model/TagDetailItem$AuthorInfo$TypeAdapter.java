/*
 * Converts TagDetailItem.AuthorInfo to and from JSON with Gson's streaming API, within the Stag
 * adapter framework. write emits one object with the three string fields. createModel supplies an
 * empty instance, which parseToBean then fills one property at a time. The JSON keys match the
 * @SerializedName values on the model's fields.
 */
package com.velbeno.gifshow.api.tag.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class TagDetailItem$AuthorInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<TagDetailItem.AuthorInfo> typeToken = TypeToken.get(TagDetailItem.AuthorInfo.class);

    /**
     * The Gson argument is not read here, because all three fields are strings and go through
     * Gson's built-in STRING adapter; no other adapter has to be looked up.
     */
    public TagDetailItem$AuthorInfo$TypeAdapter(Gson gson) {
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        TagDetailItem.AuthorInfo authorInfo = (TagDetailItem.AuthorInfo) obj;
        // A null object becomes a JSON null rather than an empty object.
        if (authorInfo == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("authorId");
        String authorId = authorInfo.mAuthorId;
        // A null field still has its key emitted, followed by a JSON null. Whether that pair
        // reaches the output depends on the writer's serialize-nulls setting.
        if (authorId != null) {
            TypeAdapters.STRING.write(jsonWriter, authorId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("authorName");
        String authorName = authorInfo.mAuthorName;
        if (authorName != null) {
            TypeAdapters.STRING.write(jsonWriter, authorName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("authorHead");
        String authorHead = authorInfo.mAuthorHead;
        if (authorHead != null) {
            TypeAdapters.STRING.write(jsonWriter, authorHead);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object createModel() {
        return new TagDetailItem.AuthorInfo();
    }

    @Override
    public final void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        TagDetailItem.AuthorInfo authorInfo = (TagDetailItem.AuthorInfo) obj;
        // Each call consumes exactly one name and its value. The reader must therefore be inside
        // an object, and the method runs once per property.
        String nextName = jsonReader.nextName();
        // A non-null handler sees every name first. If it intercepts the name, the switch is
        // skipped and the value is left to the handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader)) {
            switch (nextName) {
                case "authorHead":
                    authorInfo.mAuthorHead = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "authorName":
                    authorInfo.mAuthorName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "authorId":
                    // Gson's STRING adapter turns a JSON null into a null field and reads numbers
                    // and booleans as text, so {"authorId": 42} stores "42".
                    authorInfo.mAuthorId = TypeAdapters.STRING.read(jsonReader);
                    break;
                default:
                    // Unknown names go to the handler when there is one. Otherwise skipValue
                    // discards the whole value, including nested objects or arrays, so the next
                    // call starts at the following name.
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
