package com.torrotra.prirobex.pages.classify.result.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import stream.JsonReader;
import stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

import game.GameTag;
import game.GameTagList;

/**
 * Gson adapter for GameTagList. Its only known key is "data", an array whose elements are parsed
 * through Gson's adapter for GameTag.
 */
public final class ClassifyTagResponse$TypeAdapter extends StagTypeAdapter {

    public final TypeAdapter<ArrayList<GameTag>> tagsAdapter;

    static {
        TypeToken.get(GameTagList.class);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new GameTagList();
    }

    public ClassifyTagResponse$TypeAdapter(Gson gson) {
        TypeAdapter tagAdapter = gson.getAdapter(ClassifyTagBean$TypeAdapter.tagBeanType);
        // The element adapter is fetched from Gson with tagBeanType.
        this.tagsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(tagAdapter, new KnownTypeAdapters.b_2<>());
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        GameTagList gameTagList = (GameTagList) obj;
        if (gameTagList == null) {
            jsonWriter.B();
            return;
        }
        jsonWriter.e();
        jsonWriter.u("data");
        ArrayList<GameTag> arrayList = gameTagList.data;
        if (arrayList != null) {
            this.tagsAdapter.write(jsonWriter, arrayList);
        } else {
            jsonWriter.B();
        }
        jsonWriter.q();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.b_2 unknownFieldHandler) throws IOException {
        GameTagList gameTagList = (GameTagList) obj;
        String fieldName = jsonReader.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.b(fieldName, jsonReader)) {
            if (!fieldName.equals("data")) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.a(fieldName, jsonReader);
                } else {
                    jsonReader.v0();
                }
            } else {
                try {
                    // A failure reading the array is swallowed. data keeps its earlier value,
                    // which is null on a new model.
                    gameTagList.data = this.tagsAdapter.read(jsonReader);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            }
        }
    }
}
