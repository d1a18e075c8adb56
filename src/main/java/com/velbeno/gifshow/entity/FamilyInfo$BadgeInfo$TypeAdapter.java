/*
 * Converts FamilyInfo.BadgeInfo to and from JSON for Gson through the stag adapter base. write
 * emits the four string fields as one JSON object. createModel supplies an empty BadgeInfo, and
 * parseToBean fills it one key per call by matching the JSON name against the four known keys. The
 * key strings here equal the @SerializedName values on BadgeInfo, so renaming a key means changing
 * both places.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.FamilyInfo.BadgeInfo;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class FamilyInfo$BadgeInfo$TypeAdapter extends StagTypeAdapter {
    /**
     * FamilyInfo$TypeAdapter passes this token to gson.getAdapter when it resolves the adapter for
     * the badgeInfo field.
     */
    public static final TypeToken<BadgeInfo> badgeInfoToken = TypeToken.get(BadgeInfo.class);

    /**
     * Nothing is taken from Gson here, because every field is a string handled by Gson's built-in
     * STRING adapter.
     */
    public FamilyInfo$BadgeInfo$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        BadgeInfo model = (BadgeInfo) obj;
        // A null model is written as JSON null rather than as an empty object.
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("badgeName");
        String badgeName = model.mBadgeName;
        // A null field is not skipped by this code: its key is written and followed by
        // nullValue().
        if (badgeName != null) {
            TypeAdapters.STRING.write(jsonWriter, badgeName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("badgeHeadUrl");
        String badgeHeadUrl = model.mBadgeHeadUrl;
        if (badgeHeadUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, badgeHeadUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("badgeClickUrl");
        String badgeClickUrl = model.mBadgeClickUrl;
        if (badgeClickUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, badgeClickUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("badgeLevel");
        // The JSON key is badgeLevel, but it is stored in mBadgeLevelString.
        String badgeLevel = model.mBadgeLevelString;
        if (badgeLevel != null) {
            TypeAdapters.STRING.write(jsonWriter, badgeLevel);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        return new FamilyInfo.BadgeInfo();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        BadgeInfo model = (BadgeInfo) obj;
        // Each call consumes exactly one name, and the chosen branch consumes its value, so the
        // reader must be positioned at a name inside an open object.
        String fieldName = jsonReader2.nextName();
        // When the handler intercepts the name, the switch is bypassed. Even a known key such as
        // badgeName is then left to the handler and not assigned here.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            switch (fieldName) {
                case "badgeName":
                    model.mBadgeName = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "badgeHeadUrl":
                    model.mBadgeHeadUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "badgeClickUrl":
                    model.mBadgeClickUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "badgeLevel":
                    model.mBadgeLevelString = TypeAdapters.STRING.read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                        return;
                    } else {
                        // With no handler, an unrecognised key's value is skipped so that the next
                        // call starts at the following name.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }
}
