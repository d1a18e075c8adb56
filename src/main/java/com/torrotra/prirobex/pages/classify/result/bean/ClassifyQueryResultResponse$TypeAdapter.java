/*
 * Converts a paged response, holding a list of games and a flag for more pages, to and from JSON.
 * The constructor builds the list adapter from whatever adapter Gson returns for GameInfo, so each
 * element is read and written by that element adapter. write emits both keys, and parseToBean
 * handles one property per call, the same way as the element adapters.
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
import java.util.List;

import app.util7.BooleanAdapter;

import game.GameInfo;

public final class ClassifyQueryResultResponse$TypeAdapter extends StagTypeAdapter {

    public final TypeAdapter<List<GameInfo>> itemsAdapter;

    static {
        // The resulting token is not kept.
        TypeToken.get(ClassifyQueryResultResponse.class);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ClassifyQueryResultResponse();
    }

    public ClassifyQueryResultResponse$TypeAdapter(Gson gson) {
        // Resolving the element adapter here means a Gson without a GameInfo adapter fails while
        // this adapter is being built, not while parsing.
        TypeAdapter beanAdapter = gson.getAdapter(ClassifyQueryResultBean$TypeAdapter.beanType);
        this.itemsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(beanAdapter, new KnownTypeAdapters.ListInstantiator<>());
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ClassifyQueryResultResponse classifyQueryResultResponse = (ClassifyQueryResultResponse) obj;
        if (classifyQueryResultResponse == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("data");
        List<GameInfo> data = classifyQueryResultResponse.data;
        // A null list is written as JSON null, which is different from an empty array.
        if (data != null) {
            this.itemsAdapter.write(jsonWriter, data);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("hasNext");
        // hasNext is a primitive, so it is always written, and an unset response reports false.
        jsonWriter.value(classifyQueryResultResponse.hasNext);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ClassifyQueryResultResponse classifyQueryResultResponse = (ClassifyQueryResultResponse) obj;
        String fieldName = jsonReader.nextName();
        // If the handler intercepts "data" or "hasNext", that key is left entirely to the handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            if (!fieldName.equals("data")) {
                if (!fieldName.equals("hasNext")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                } else {
                    try {
                        // The current hasNext is passed in alongside the reader. If reading
                        // throws, the assignment never happens and the previous value stays.
                        classifyQueryResultResponse.hasNext = BooleanAdapter.readBoolean(jsonReader, classifyQueryResultResponse.hasNext);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                }
            } else {
                try {
                    // A list that fails to parse leaves data as it was, which is null on a fresh
                    // model.
                    classifyQueryResultResponse.data = this.itemsAdapter.read(jsonReader);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            }
        }
    }
}
