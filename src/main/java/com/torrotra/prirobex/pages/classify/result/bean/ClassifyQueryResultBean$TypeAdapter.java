/*
 * Converts a single GameInfo to and from JSON as a stag adapter, covering six string fields: id,
 * icon, name, recommendation reason, player total and jump url. write always emits all six keys in
 * one fixed order and writes null for a missing value. parseToBean fills a model made by
 * createModel, one property name per call. The static token beanType is what the response adapter
 * uses to ask Gson for the element adapter of its list.
 */
package com.torrotra.prirobex.pages.classify.result.bean;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import game.GameInfo;

public final class ClassifyQueryResultBean$TypeAdapter extends StagTypeAdapter {

    /**
     * Built once and shared, so callers can request the GameInfo adapter without constructing a
     * token each time.
     */
    public static final TypeToken<GameInfo> beanType = TypeToken.get(GameInfo.class);

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new GameInfo();
    }

    /**
     * The Gson instance is not used, because every field goes through the built-in string adapter.
     */
    public ClassifyQueryResultBean$TypeAdapter(Gson gson) {
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        GameInfo gameInfo = (GameInfo) obj;
        // A null game becomes JSON null rather than an empty object.
        if (gameInfo == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("gameId");
        String gameId = gameInfo.gameId;
        // Each field follows the same pattern: its key is always written, and the value is either
        // the string or an explicit null, so readers see all six keys even for a sparse model.
        if (gameId != null) {
            TypeAdapters.STRING.write(jsonWriter, gameId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("gameIcon");
        String gameIcon = gameInfo.gameIcon;
        if (gameIcon != null) {
            TypeAdapters.STRING.write(jsonWriter, gameIcon);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("gameName");
        String gameName = gameInfo.gameName;
        if (gameName != null) {
            TypeAdapters.STRING.write(jsonWriter, gameName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("gameRecoReason");
        String gameRecoReason = gameInfo.gameRecoReason;
        if (gameRecoReason != null) {
            TypeAdapters.STRING.write(jsonWriter, gameRecoReason);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("totalPlayer");
        String totalPlayer = gameInfo.totalPlayer;
        if (totalPlayer != null) {
            TypeAdapters.STRING.write(jsonWriter, totalPlayer);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("jumpUrl");
        String jumpUrl = gameInfo.jumpUrl;
        if (jumpUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, jumpUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        GameInfo gameInfo = (GameInfo) obj;
        // Each call consumes exactly one name and its value, so the caller must invoke this once
        // per property while inside the object.
        String fieldName = jsonReader.nextName();
        // An unknown-field handler gets the first chance at every name, including known ones. If
        // it intercepts a name, this method reads nothing more for it.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "gameRecoReason":
                    try {
                        // Gson's string adapter maps a JSON null to null and also accepts numbers
                        // and booleans as text. A numeric totalPlayer such as 12500 is therefore
                        // stored as "12500".
                        gameInfo.gameRecoReason = TypeAdapters.STRING.read(jsonReader);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "gameName":
                    try {
                        gameInfo.gameName = TypeAdapters.STRING.read(jsonReader);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "gameIcon":
                    try {
                        gameInfo.gameIcon = TypeAdapters.STRING.read(jsonReader);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "totalPlayer":
                    try {
                        gameInfo.totalPlayer = TypeAdapters.STRING.read(jsonReader);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "gameId":
                    try {
                        gameInfo.gameId = TypeAdapters.STRING.read(jsonReader);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                case "jumpUrl":
                    try {
                        gameInfo.jumpUrl = TypeAdapters.STRING.read(jsonReader);
                        return;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        return;
                    }
                // With no handler, an unrecognized key's value is skipped, so the server can add
                // new fields without breaking parsing.
                default:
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
