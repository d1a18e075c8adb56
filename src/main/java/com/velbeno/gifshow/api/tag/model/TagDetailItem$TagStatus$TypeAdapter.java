/*
 * Converts TagDetailItem.TagStatus, which holds three counters, to and from JSON. write always
 * emits all three numeric keys. parseToBean maps one key per call onto the instance that
 * createModel creates, so any counter absent from the payload keeps its current value.
 */
package com.velbeno.gifshow.api.tag.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class TagDetailItem$TagStatus$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<TagDetailItem.TagStatus> typeToken = TypeToken.get(TagDetailItem.TagStatus.class);

    public TagDetailItem$TagStatus$TypeAdapter(Gson gson) {
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        TagDetailItem.TagStatus tagStatus = (TagDetailItem.TagStatus) obj;
        if (tagStatus == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("likeCount");
        // Counters are primitives, so a missing count is written as 0 rather than null.
        jsonWriter.value(tagStatus.mLikeCount);
        jsonWriter.name("photoCount");
        jsonWriter.value(tagStatus.mPhotoCount);
        jsonWriter.name("viewCount");
        jsonWriter.value(tagStatus.mViewCount);
        jsonWriter.endObject();
    }

    @Override
    public final Object createModel() {
        return new TagDetailItem.TagStatus();
    }

    @Override
    public final void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        TagDetailItem.TagStatus tagStatus = (TagDetailItem.TagStatus) obj;
        String nextName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader)) {
            switch (nextName) {
                case "viewCount":
                    // viewCount is a long and uses the long helper, while likeCount and photoCount
                    // are ints and use the int helper. Changing a counter between int and long
                    // means changing both the model field and the helper call here.
                    tagStatus.mViewCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, tagStatus.mViewCount);
                    break;
                case "photoCount":
                    tagStatus.mPhotoCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, tagStatus.mPhotoCount);
                    break;
                case "likeCount":
                    tagStatus.mLikeCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, tagStatus.mLikeCount);
                    break;
                default:
                    // Other keys go to the handler or are skipped.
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
