/*
 * Converts the tag list response, a single data array of GameTag, to and from GameTagList for
 * Gson. Each element goes through the GameTag adapter that the same Gson returns for
 * ClassifyTagBean$TypeAdapter's token. That element adapter is wrapped in a list adapter that
 * builds an ArrayList, matching the ArrayList type of GameTagList.data.
 */
package com.torrotra.prirobex.pages.classify.result.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

import game.GameTag;
import game.GameTagList;

public final class ClassifyTagResponse$TypeAdapter extends StagTypeAdapter {

    /**
     * Typed as ArrayList because GameTagList.data is an ArrayList; the ArrayListInstantiator
     * passed in the constructor makes each read produce that type.
     */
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
        this.tagsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(tagAdapter, new KnownTypeAdapters.ArrayListInstantiator<>());
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        GameTagList gameTagList = (GameTagList) obj;
        if (gameTagList == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // data is the only key written, and a null list is written as JSON null.
        jsonWriter.name("data");
        ArrayList<GameTag> arrayList = gameTagList.data;
        if (arrayList != null) {
            this.tagsAdapter.write(jsonWriter, arrayList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        GameTagList gameTagList = (GameTagList) obj;
        String fieldName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            // Any key other than data goes to the handler, or its value is skipped.
            if (!fieldName.equals("data")) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
            } else {
                try {
                    // If reading the array throws, the exception is discarded and data keeps its
                    // earlier value.
                    gameTagList.data = this.tagsAdapter.read(jsonReader);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            }
        }
    }
}
