/*
 * Reads and writes MyGamesResponse, whose JSON holds a data array of games and a hasNext flag. The
 * constructor builds a list adapter from the adapter Gson returns for GameInfo, so each array
 * element is parsed by it. parseToBean handles one field per call, and write emits both keys.
 */
package com.torrotra.prirobex.pages.profile.mygames.bean;
import java.io.IOException;

import app.game.GameInfo;
import app.util7.BooleanAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;
import java.util.Objects;

public final class MyGamesResponse$TypeAdapter extends StagTypeAdapter {

    /**
     * Built once per adapter instance and reused for every read and write of data.
     */
    public final TypeAdapter<List<GameInfo>> listAdapter;

    static {
        TypeToken.get(MyGamesResponse.class);
    }

    public MyGamesResponse$TypeAdapter(Gson gson) {
        TypeAdapter<GameInfo> gameTypeAdapter =
                gson.getAdapter(MyGamesBean$TypeAdapter.beanTypeToken);
        this.listAdapter = (TypeAdapter<List<GameInfo>>) new KnownTypeAdapters.ListTypeAdapter(gameTypeAdapter, new KnownTypeAdapters.ListInstantiator<GameInfo>());
    }

    @Override
    public Object createModel() {
        return new MyGamesResponse();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        MyGamesResponse bean = (MyGamesResponse) model;
        String fieldName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "data": {
                    try {
                        // A failure anywhere in the array is caught and leaves data at its earlier
                        // value, which is null for a fresh response, so getItems can return null.
                        bean.data = (listAdapter.read(jsonReader));
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                }
                case "hasNext": {
                    try {
                        // BooleanAdapter is passed the current hasNext, which is false on a fresh
                        // response.
                        bean.hasNext = BooleanAdapter.readBoolean(jsonReader, bean.hasNext);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                }
                // Unknown keys are passed to the handler or skipped, so extra response fields do
                // not stop parsing.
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

    @Override
    public void write(JsonWriter writer, Object model) throws IOException {
        MyGamesResponse bean = (MyGamesResponse) model;
        if (bean == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("data");
        if (bean.data != null) {
            listAdapter.write(writer, bean.data);
        } else {
            writer.nullValue();
        }
        writer.name("hasNext");
        // hasNext is a primitive and is always written as true or false, unlike data, which can be
        // written as null.
        writer.value(bean.hasNext);
        writer.endObject();
    }
}
