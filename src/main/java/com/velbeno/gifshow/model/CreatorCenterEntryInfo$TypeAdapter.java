/*
 * Converts CreatorCenterEntryInfo to and from JSON through the stag base adapter, covering ten
 * keys of string, int and boolean type. parseToBean handles one name per call and writes into the
 * bean created by createModel, while write emits every key in its own fixed order. Two keys differ
 * from their fields: buttonText fills snackButtonText and levelDetailUrl fills mLevelDetailUrl.
 * Both methods must change together if either name moves.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;


import java.io.IOException;

import app.util7.BooleanAdapter;

public final class CreatorCenterEntryInfo$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(CreatorCenterEntryInfo.class);
    }

    public CreatorCenterEntryInfo$TypeAdapter(Gson gson) {
        super();
    }

    @Override
    public Object createModel() {
        return new CreatorCenterEntryInfo();
    }

    @Override
    public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
        CreatorCenterEntryInfo info = (CreatorCenterEntryInfo) object;
        String name = reader.nextName();
        if (fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
            switch (name) {
                case "levelIconUrl":
                    info.levelIconUrl = TypeAdapters.STRING.read(reader);
                    break;
                case "creatorLevel":
                    // Int fields pass their current value to stag's reader as the fallback, so a
                    // JSON null keeps what the bean already holds.
                    info.creatorLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.creatorLevel);
                    break;
                case "creatorCenterEntryType":
                    info.creatorCenterEntryType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.creatorCenterEntryType);
                    break;
                case "creatorCenterEntryUrl":
                    info.creatorCenterEntryUrl = TypeAdapters.STRING.read(reader);
                    break;
                case "levelIconUrlLeft2Right":
                    info.levelIconUrlLeft2Right = TypeAdapters.STRING.read(reader);
                    break;
                case "buttonText":
                    // The JSON key and the field name differ here; write uses the same buttonText
                    // key, so the value round-trips.
                    info.snackButtonText = TypeAdapters.STRING.read(reader);
                    break;
                case "isCreatorActive":
                    // Booleans go through BooleanAdapter with the field's current value passed in,
                    // following the same pattern as the int fields.
                    info.isCreatorActive = BooleanAdapter.readBoolean(reader, info.isCreatorActive);
                    break;
                case "levelIconUrlRight2Left":
                    info.levelIconUrlRight2Left = TypeAdapters.STRING.read(reader);
                    break;
                case "levelDetailUrl":
                    info.mLevelDetailUrl = TypeAdapters.STRING.read(reader);
                    break;
                case "enableCreatorCenterEntry":
                    info.enableCreatorCenterEntry = BooleanAdapter.readBoolean(reader, info.enableCreatorCenterEntry);
                    break;
                default:
                    if (fieldHandler != null) {
                        fieldHandler.handleUnknownField(name, reader);
                    } else {
                        // Without a handler, unrecognised keys are skipped whole, including nested
                        // objects, so later keys still parse.
                        reader.skipValue();
                    }
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Object object) throws IOException {
        CreatorCenterEntryInfo info = (CreatorCenterEntryInfo) object;
        if (info == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("creatorCenterEntryType");
            writer.value((long) info.creatorCenterEntryType);
            writer.name("creatorCenterEntryUrl");
            String creatorCenterEntryUrl = info.creatorCenterEntryUrl;
            if (creatorCenterEntryUrl != null) {
                TypeAdapters.STRING.write(writer, creatorCenterEntryUrl);
            } else {
                writer.nullValue();
            }

            writer.name("enableCreatorCenterEntry");
            writer.value(info.enableCreatorCenterEntry);
            writer.name("levelIconUrlLeft2Right");
            String levelIconUrlLeft2Right = info.levelIconUrlLeft2Right;
            if (levelIconUrlLeft2Right != null) {
                TypeAdapters.STRING.write(writer, levelIconUrlLeft2Right);
            } else {
                writer.nullValue();
            }

            writer.name("levelIconUrlRight2Left");
            String levelIconUrlRight2Left = info.levelIconUrlRight2Left;
            if (levelIconUrlRight2Left != null) {
                TypeAdapters.STRING.write(writer, levelIconUrlRight2Left);
            } else {
                writer.nullValue();
            }

            writer.name("creatorLevel");
            // Example: a creatorLevel of 3 is written as "creatorLevel":3 with no decimal point,
            // because the long overload is used.
            writer.value((long) info.creatorLevel);
            writer.name("isCreatorActive");
            writer.value(info.isCreatorActive);
            writer.name("buttonText");
            String snackButtonText = info.snackButtonText;
            if (snackButtonText != null) {
                TypeAdapters.STRING.write(writer, snackButtonText);
            } else {
                writer.nullValue();
            }

            writer.name("levelDetailUrl");
            String levelDetailUrl = info.mLevelDetailUrl;
            if (levelDetailUrl != null) {
                TypeAdapters.STRING.write(writer, levelDetailUrl);
            } else {
                writer.nullValue();
            }

            writer.name("levelIconUrl");
            String levelIconUrl = info.levelIconUrl;
            if (levelIconUrl != null) {
                TypeAdapters.STRING.write(writer, levelIconUrl);
            } else {
                writer.nullValue();
            }

            writer.endObject();
        }
    }
}
