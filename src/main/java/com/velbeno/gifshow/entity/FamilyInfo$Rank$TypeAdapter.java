/*
 * Serialises FamilyInfo.Rank, a ranking entry made of four strings, to and from JSON.
 * FamilyInfo$TypeAdapter asks Gson for the Rank adapter with rankToken and wraps the result in a
 * list adapter for the rankings array. Each list element therefore goes either through write, or
 * through createModel followed by one parseToBean call per key.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.FamilyInfo.Rank;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class FamilyInfo$Rank$TypeAdapter extends StagTypeAdapter {
    /**
     * Public so that FamilyInfo$TypeAdapter can request the Rank adapter from Gson.
     */
    public static final TypeToken<Rank> rankToken = TypeToken.get(Rank.class);

    public FamilyInfo$Rank$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Rank model = (Rank) obj;
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("rankName");
        // The JSON key rankName maps to mName, and topIcon maps to mIconUrl; the read cases below
        // use the same keys.
        String rankName = model.mName;
        if (rankName != null) {
            TypeAdapters.STRING.write(jsonWriter, rankName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("rank");
        // Here rank is a string, unlike FamilyInfo's own rank key, which holds an int.
        String rank = model.mRank;
        if (rank != null) {
            TypeAdapters.STRING.write(jsonWriter, rank);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("topIcon");
        String iconUrl = model.mIconUrl;
        if (iconUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, iconUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("jumpUrl");
        String jumpUrl = model.mJumpUrl;
        if (jumpUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, jumpUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        return new FamilyInfo.Rank();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        Rank model = (Rank) obj;
        String fieldName = jsonReader2.nextName();
        // If the handler intercepts the name, nothing here reads the value or assigns a field.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            switch (fieldName) {
                case "rankName":
                    // Gson's STRING adapter gives null for a JSON null and the text for a number,
                    // so "rankName": 1 stores "1".
                    model.mName = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "rank":
                    model.mRank = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "topIcon":
                    model.mIconUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "jumpUrl":
                    model.mJumpUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                        return;
                    } else {
                        // With no handler, unknown keys are skipped so the next call starts at the
                        // following name.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }
}
