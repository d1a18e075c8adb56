package com.torrotra.prirobex.pages.classify.result.bean;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import stream.JsonReader;
import stream.JsonWriter;

import java.io.IOException;

import game.GameTag;

/**
 * Gson adapter for GameTag with two string keys, tagId and name. The keys in write and in the
 * parse switch must stay the same.
 */
public final class ClassifyTagBean$TypeAdapter extends StagTypeAdapter {

    public static final TypeToken<GameTag> tagBeanType = TypeToken.get(GameTag.class);

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        // Created with null arguments. Only keys present in the JSON are assigned afterwards.
        return new GameTag(null, null);
    }

    public ClassifyTagBean$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        GameTag gameTag = (GameTag) obj;
        if (gameTag == null) {
            jsonWriter.B();
            return;
        }
        jsonWriter.e();
        // Both keys are always written, tagId before name. A null value is followed by B() in
        // place of the string.
        jsonWriter.u("tagId");
        String str = gameTag.tagId;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("name");
        String str2 = gameTag.name;
        if (str2 != null) {
            TypeAdapters.STRING.write(jsonWriter, str2);
        } else {
            jsonWriter.B();
        }
        jsonWriter.q();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.b_2 unknownFieldHandler) throws IOException {
        GameTag gameTag = (GameTag) obj;
        String fieldName = jsonReader.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.b(fieldName, jsonReader)) {
            switch (fieldName) {
                case "name":
                    // A failed read is swallowed, and the field keeps its earlier value.
                    try {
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
                    } catch (Throwable e2) {
                        e2.getLocalizedMessage();
                        return;
                    }
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.a(fieldName, jsonReader);
                        return;
                    } else {
                        jsonReader.v0();
                        return;
                    }
            }
        }
    }
}
