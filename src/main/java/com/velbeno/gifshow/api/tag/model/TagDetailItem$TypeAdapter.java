/*
 * Top-level adapter for TagDetailItem. It combines the tag, its stats, the relation flags, the
 * show-author flag and the author info into one JSON object. The nested parts get no field-level
 * handling here: the constructor fetches their adapters from Gson using the type tokens published
 * by the sibling adapter classes, and write and parseToBean forward each nested object to them.
 * Only showAuthor is read and written directly.
 */
package com.velbeno.gifshow.api.tag.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import app.util7.BooleanAdapter;

public final class TagDetailItem$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(TagDetailItem.class);
    }

    /**
     * Resolved once in the constructor. Gson returns whatever adapter it has registered for each
     * nested type, so changing that registration changes how these parts are serialized.
     */
    public final TypeAdapter<TagDetailItem.AuthorInfo> authorInfoAdapter;
    public final TypeAdapter<TagDetailItem.RelationInfo> relationInfoAdapter;
    public final TypeAdapter<TagDetailItem.Tag> tagAdapter;
    public final TypeAdapter<TagDetailItem.TagStatus> tagStatusAdapter;

    @Override
    public final Object createModel() {
        return new TagDetailItem();
    }

    public TagDetailItem$TypeAdapter(Gson gson) {
        this.tagAdapter = gson.getAdapter(TagDetailItem$Tag$TypeAdapter.typeToken);
        this.tagStatusAdapter = gson.getAdapter(TagDetailItem$TagStatus$TypeAdapter.typeToken);
        this.relationInfoAdapter = gson.getAdapter(TagDetailItem$RelationInfo$TypeAdapter.typeToken);
        this.authorInfoAdapter = gson.getAdapter(TagDetailItem$AuthorInfo$TypeAdapter.typeToken);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        TagDetailItem tagDetailItem = (TagDetailItem) obj;
        if (tagDetailItem == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Output key order is tag, tagStats, relationInfo, showAuthor, authorInfo. Parsing does
        // not depend on that order, because each key is dispatched by name.
        jsonWriter.name("tag");
        TagDetailItem.Tag tag = tagDetailItem.mTag;
        if (tag != null) {
            this.tagAdapter.write(jsonWriter, tag);
        } else {
            jsonWriter.nullValue();
        }
        // The key is "tagStats" (plural), while the model type is TagStatus.
        jsonWriter.name("tagStats");
        TagDetailItem.TagStatus tagStatus = tagDetailItem.mTagStats;
        if (tagStatus != null) {
            this.tagStatusAdapter.write(jsonWriter, tagStatus);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("relationInfo");
        TagDetailItem.RelationInfo relationInfo = tagDetailItem.mRelationInfo;
        if (relationInfo != null) {
            this.relationInfoAdapter.write(jsonWriter, relationInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("showAuthor");
        // showAuthor is a primitive and is always written. authorInfo follows it whether
        // showAuthor is true or false.
        jsonWriter.value(tagDetailItem.mShowAuthor);
        jsonWriter.name("authorInfo");
        TagDetailItem.AuthorInfo authorInfo = tagDetailItem.mAuthorInfo;
        if (authorInfo != null) {
            this.authorInfoAdapter.write(jsonWriter, authorInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public final void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        TagDetailItem tagDetailItem = (TagDetailItem) obj;
        // Reads a single name per call. Each nested adapter consumes its whole sub-object, so
        // afterwards the reader sits at the next name of the top-level object.
        String nextName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader)) {
            switch (nextName) {
                case "authorInfo":
                    tagDetailItem.mAuthorInfo = this.authorInfoAdapter.read(jsonReader);
                    break;
                case "tagStats":
                    tagDetailItem.mTagStats = this.tagStatusAdapter.read(jsonReader);
                    break;
                case "relationInfo":
                    tagDetailItem.mRelationInfo = this.relationInfoAdapter.read(jsonReader);
                    break;
                case "tag":
                    tagDetailItem.mTag = this.tagAdapter.read(jsonReader);
                    break;
                case "showAuthor":
                    // showAuthor is read through BooleanAdapter, with its current value passed as
                    // the second argument.
                    tagDetailItem.mShowAuthor = BooleanAdapter.readBoolean(jsonReader, tagDetailItem.mShowAuthor);
                    break;
                default:
                    // Unknown top-level keys are handed to the handler, or skipped together with
                    // any nested content.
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
