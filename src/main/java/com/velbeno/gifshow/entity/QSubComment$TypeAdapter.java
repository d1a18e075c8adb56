/*
 * Converts a QSubComment, made of a cursor string and a list of QComment objects, to and from JSON
 * under the keys "pcursor" and "subComments". The constructor builds a list adapter around Gson's
 * QComment adapter once, and both write and parseToBean use it for the list. The cursor goes
 * through Gson's string adapter.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;
import java.util.Objects;
import java.io.IOException;

public final class QSubComment$TypeAdapter extends StagTypeAdapter {
    /**
     * Shared by write and parseToBean; each list element is handled by the QComment adapter that
     * Gson returns.
     */
    public final TypeAdapter<List<QComment>> commentsAdapter;

    static {
        TypeToken.get(QSubComment.class);
    }

    public QSubComment$TypeAdapter(Gson gson) {
        TypeAdapter<QComment> commentAdapter = gson.getAdapter(TypeToken.get(QComment.class));
        // The list adapter is built eagerly here, so the QComment adapter is looked up once per
        // instance rather than on each call.
        this.commentsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(commentAdapter, new KnownTypeAdapters.ListInstantiator<>());

    }

    @Override
    public Object createModel() {
        return new QSubComment();
    }


    // write: model -> json
    @Override
    public void write(JsonWriter jsonWriter, Object o) throws IOException {
        QSubComment qSubComment = (QSubComment) o;
        if (qSubComment == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.beginObject();
        jsonWriter.name("pcursor");
        // A null cursor or a null list is written as an explicit JSON null under its key.
        if (qSubComment.mCursor != null) {
            TypeAdapters.STRING.write(jsonWriter, qSubComment.mCursor);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("subComments");
        if (qSubComment.mComments != null) {
            commentsAdapter.write(jsonWriter, qSubComment.mComments);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.endObject();
    }


    // parse : json -> model
    @Override
    public void parseToBean(JsonReader jsonReader, Object o, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QSubComment qSubComment = (QSubComment) o;
        String fieldName = jsonReader.nextName();
        // Reads one property per call. When a handler intercepts the name, nothing here reads its
        // value.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {

            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "pcursor": {
                    qSubComment.mCursor = TypeAdapters.STRING.read(jsonReader);
                    break;
                }
                case "subComments": {
                    // The list read here replaces mComments outright rather than adding to an
                    // existing list.
                    qSubComment.mComments = commentsAdapter.read(jsonReader);
                    break;
                }
                default: {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
                }
            }
        }
    }
}
