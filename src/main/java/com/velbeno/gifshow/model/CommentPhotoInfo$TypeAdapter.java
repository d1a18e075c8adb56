/*
 * Converts CommentPhotoInfo to and from JSON for Gson through the stag base adapter. write emits
 * one object with seven keys and hands the nested position to whatever adapter the Gson instance
 * returns for CommentReplayPosition. createModel supplies an empty bean, and parseToBean fills one
 * field of it per call from the next name in the reader. JSON keys match the field names exactly,
 * so renaming a key here must be mirrored in both methods and in the model's @SerializedName
 * annotations.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class CommentPhotoInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<CommentPhotoInfo> typeToken = TypeToken.get(CommentPhotoInfo.class);
    /**
     * Fetched once in the constructor from the passed Gson, so a custom adapter registered there
     * for CommentReplayPosition replaces the stag one for both reading and writing the position
     * key.
     */
    public final TypeAdapter<CommentReplayPosition> positionAdapter;

    public CommentPhotoInfo$TypeAdapter(Gson gson) {
        super();
        this.positionAdapter = gson.getAdapter(CommentReplayPosition$TypeAdapter.typeToken);
    }

    @Override
    public void write(JsonWriter writer, Object object) throws IOException {
        CommentPhotoInfo info = (CommentPhotoInfo) object;
        if (info == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("photoId");
            String photoId = info.photoId;
            if (photoId != null) {
                TypeAdapters.STRING.write(writer, photoId);
            } else {
                writer.nullValue();
            }

            writer.name("replyTo");
            String replyTo = info.replyTo;
            if (replyTo != null) {
                TypeAdapters.STRING.write(writer, replyTo);
            } else {
                writer.nullValue();
            }

            writer.name("replyToCommentId");
            String replyToCommentId = info.replyToCommentId;
            if (replyToCommentId != null) {
                TypeAdapters.STRING.write(writer, replyToCommentId);
            } else {
                writer.nullValue();
            }

            writer.name("referer");
            String referer = info.referer;
            if (referer != null) {
                TypeAdapters.STRING.write(writer, referer);
            } else {
                writer.nullValue();
            }

            writer.name("commentId");
            String commentId = info.commentId;
            if (commentId != null) {
                TypeAdapters.STRING.write(writer, commentId);
            } else {
                writer.nullValue();
            }

            writer.name("rootCommentId");
            String rootCommentId = info.rootCommentId;
            if (rootCommentId != null) {
                TypeAdapters.STRING.write(writer, rootCommentId);
            } else {
                writer.nullValue();
            }

            // The nested object is handed to positionAdapter only when present; a null position is
            // written here instead of being passed to the adapter.
            writer.name("position");
            CommentReplayPosition position = info.position;
            if (position != null) {
                this.positionAdapter.write(writer, position);
            } else {
                writer.nullValue();
            }

            writer.endObject();
        }
    }

    @Override
    public Object createModel() {
        return new CommentPhotoInfo();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
        CommentPhotoInfo info = (CommentPhotoInfo) object;
        String name = reader.nextName();
        if (fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
            switch (name) {
                case "photoId":
                    info.photoId = TypeAdapters.STRING.read(reader);
                    break;
                case "referer":
                    info.referer = TypeAdapters.STRING.read(reader);
                    break;
                case "replyToCommentId":
                    info.replyToCommentId = TypeAdapters.STRING.read(reader);
                    break;
                case "rootCommentId":
                    info.rootCommentId = TypeAdapters.STRING.read(reader);
                    break;
                case "commentId":
                    info.commentId = TypeAdapters.STRING.read(reader);
                    break;
                case "replyTo":
                    info.replyTo = TypeAdapters.STRING.read(reader);
                    break;
                case "position":
                    info.position = this.positionAdapter.read(reader);
                    break;
                default:
                    // skipValue discards a whole nested object or array, which keeps the reader
                    // positioned at the next name so later known fields still parse.
                    if (fieldHandler != null) {
                        fieldHandler.handleUnknownField(name, reader);
                    } else {
                        reader.skipValue();
                    }
            }
        }
    }
}
