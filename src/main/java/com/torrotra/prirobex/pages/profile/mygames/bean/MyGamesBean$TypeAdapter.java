/*
 * Reads and writes GameInfo as a JSON object with six string fields. parseToBean consumes one
 * field name and its value per call. It first offers the name to an unknown-field handler if one
 * is given, then matches it against the known keys. write emits all six keys in a fixed order,
 * with null for unset fields.
 */
package com.torrotra.prirobex.pages.profile.mygames.bean;
import java.io.IOException;

import app.game.GameInfo;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

public final class MyGamesBean$TypeAdapter extends StagTypeAdapter {
    /**
     * Shared token for GameInfo; MyGamesResponse$TypeAdapter asks Gson for its list element
     * adapter with it.
     */
    public static final TypeToken<GameInfo> beanTypeToken = TypeToken.get(GameInfo.class);

    /**
     * The Gson argument is unused; every field is read and written with TypeAdapters.STRING.
     */
    public MyGamesBean$TypeAdapter(Gson gson) {
    }

    @Override
    public Object createModel() {
        // Each parse fills a fresh GameInfo whose fields stay unset unless the JSON supplies them.
        return new GameInfo();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        GameInfo gameInfo = (GameInfo) model;
        String fieldName = jsonReader.nextName();
        // A handler that intercepts the name takes over its value entirely, so none of the cases
        // below run for that name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            Objects.requireNonNull(fieldName);
            // Keys are case-sensitive and must match the JSON names exactly; for example, "gameid"
            // falls to the default branch.
            switch (fieldName) {
                case "gameId":
                    // An exception while reading one value is caught, so the field keeps its
                    // earlier value and the exception goes no further; the same pattern repeats
                    // for every key.
                    try {
                        gameInfo.gameId = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "gameIcon":
                    try {
                        gameInfo.gameIcon = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "gameName":
                    try {
                        gameInfo.gameName = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "gameRecoReason":
                    try {
                        gameInfo.gameRecoReason = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                // totalPlayer is kept as a string here; MyGamesPresenter.onBind turns it into a
                // number for display.
                case "totalPlayer":
                    try {
                        gameInfo.totalPlayer = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                case "jumpUrl":
                    try {
                        gameInfo.jumpUrl = TypeAdapters.STRING.read(jsonReader);
                        break;
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                        break;
                    }
                default:
                    // Unrecognised keys go to the handler when one is present; otherwise their
                    // value is skipped so the reader moves past it to the next name.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                        break;
                    } else {
                        jsonReader.skipValue();
                        break;
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        GameInfo gameInfo = (GameInfo) model;
        // A null model is written as JSON null rather than an empty object.
        if (gameInfo == null) {
            jsonWriter.nullValue();
        } else {
            // Every key is always written, so a GameInfo with only gameId set produces five
            // explicit nulls alongside it.
            jsonWriter.beginObject();
            jsonWriter.name("gameId");
            if (gameInfo.gameId != null) {
                TypeAdapters.STRING.write(jsonWriter, gameInfo.gameId);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("gameIcon");
            if (gameInfo.gameIcon != null) {
                TypeAdapters.STRING.write(jsonWriter, gameInfo.gameIcon);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("gameName");
            if (gameInfo.gameName != null) {
                TypeAdapters.STRING.write(jsonWriter, gameInfo.gameName);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("gameRecoReason");
            if (gameInfo.gameRecoReason != null) {
                TypeAdapters.STRING.write(jsonWriter, gameInfo.gameRecoReason);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("totalPlayer");
            if (gameInfo.totalPlayer != null) {
                TypeAdapters.STRING.write(jsonWriter, gameInfo.totalPlayer);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("jumpUrl");
            if (gameInfo.jumpUrl != null) {
                TypeAdapters.STRING.write(jsonWriter, gameInfo.jumpUrl);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.endObject();
        }
    }
}
