/*
 * Converts a game tag, made of an id and a display name, to and from JSON as a stag adapter.
 * createModel supplies an empty tag, and parseToBean fills it one property per call. write always
 * emits tagId and then name, with explicit nulls. Unknown keys go to the handler when there is one
 * and are skipped otherwise.
 */
package com.torrotra.prirobex.pages.classify.result.bean;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import game.GameTag;

public final class ClassifyTagBean$TypeAdapter extends StagTypeAdapter {

    public static final TypeToken<GameTag> tagBeanType = TypeToken.get(GameTag.class);

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        // Both fields start null, so a tag whose JSON lacks a key keeps null for that key.
        return new GameTag(null, null);
    }

    /**
     * The Gson instance is not used, because both fields are plain strings.
     */
    public ClassifyTagBean$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        GameTag gameTag = (GameTag) obj;
        // A null tag is written as JSON null and not as an object.
        if (gameTag == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("tagId");
        String tagId = gameTag.tagId;
        // The key is written even when the value is missing, so output always has both keys.
        if (tagId != null) {
            TypeAdapters.STRING.write(jsonWriter, tagId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("name");
        String name = gameTag.name;
        if (name != null) {
            TypeAdapters.STRING.write(jsonWriter, name);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        GameTag gameTag = (GameTag) obj;
        String fieldName = jsonReader.nextName();
        // A handler that intercepts "name" or "tagId" takes the field over completely, and nothing
        // is assigned here.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "name":
                    try {
                        // A JSON null gives a null name. A numeric or boolean value is kept as its
                        // text form.
                        gameTag.name = TypeAdapters.STRING.read(jsonReader);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "tagId":
                    try {
                        gameTag.tagId = TypeAdapters.STRING.read(jsonReader);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                default:
                    // Without a handler, the value of an unknown key is skipped, so extra server
                    // fields are ignored.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                        return;
                    } else {
                        jsonReader.skipValue();
                        return;
                    }
            }
        }
    }
}
