/*
 * Converts MagicEmoji tab objects to and from JSON using Gson streaming code. The constructor
 * wraps the adapter Gson resolves for MagicFace in a list adapter, which is used for the
 * magicFaces array. The tab's own strings and numbers are handled inline. write emits one object
 * carrying every field, and parseToBean fills a model from createModel one name/value pair per
 * call, passing unknown names to the handler or skipping them.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

import app.util7.BooleanAdapter;

public final class MagicEmoji$TypeAdapter extends StagTypeAdapter {
    /**
     * Converts mMagicFaces element by element through the MagicFace adapter; it is built once in
     * the constructor and shared by every write and read.
     */
    public final TypeAdapter<List<MagicEmoji.MagicFace>> magicFacesAdapter;

    static {
        TypeToken.get(MagicEmoji.class);
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    @Override
    public Object createModel() {
        return new MagicEmoji();
    }

    public MagicEmoji$TypeAdapter(Gson gson) {
        TypeAdapter typeAdapter = gson.getAdapter(MagicEmoji$MagicFace$TypeAdapter.MAGIC_FACE_TYPE_TOKEN);
        this.magicFacesAdapter = new KnownTypeAdapters.ListTypeAdapter<>(typeAdapter, new KnownTypeAdapters.ListInstantiator<>());
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        MagicEmoji model = (MagicEmoji) value;
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("id");
        // A null string or list becomes JSON null, while primitives are always written, so an
        // unset tab type appears as -1, its field default.
        String str = model.mId;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("name");
        str = model.mName;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("magicFaces");

        List<MagicEmoji.MagicFace> faceList = model.mMagicFaces;
        if (faceList != null) {
            this.magicFacesAdapter.write(writer, faceList);
        } else {
            writer.nullValue();
        }
        // The JSON keys imageUrl and selectedImageUrl map to the fields tabImageUrl and
        // tabSelectedImageUrl, and parseToBean uses the same pairing.
        writer.name("imageUrl");
        str = model.tabImageUrl;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("selectedImageUrl");
        str = model.tabSelectedImageUrl;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("redStartTime");
        writer.value(model.mRedStartTime);
        writer.name("redEndTime");
        writer.value(model.mRedEndTime);
        writer.name("mLoadIndex");
        writer.value(model.mLoadIndex);
        writer.name("mHasBigItem");
        writer.value(model.mHasBigItem);
        writer.name("tabType");
        writer.value(model.mTabType);
        writer.name("mTabPosition");
        writer.value(model.mTabPosition);
        writer.name("mIsFavorite");
        writer.value(model.mIsFavorite);
        writer.endObject();
    }

    /**
     * Reads one name and its value into the given MagicEmoji. The handler may claim the name
     * first; otherwise a matching case stores the value and returns, and a name not listed drops
     * out of the switch to the unknown-field path below. Unlike the face adapter, only the key id
     * is accepted for mId here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        MagicEmoji instance = (MagicEmoji) model;
        String nextName = reader.nextName();

        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, reader)) {
            return;
        }

        switch (nextName) {
            case "redStartTime": {
                instance.mRedStartTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, instance.mRedStartTime);
                return;
            }
            case "tabType": {
                instance.mTabType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, instance.mTabType);
                return;
            }
            case "mTabPosition": {
                instance.mTabPosition = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, instance.mTabPosition);
                return;
            }
            case "selectedImageUrl": {
                instance.tabSelectedImageUrl = TypeAdapters.STRING.read(reader);
                return;
            }
            case "mLoadIndex": {
                instance.mLoadIndex = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, instance.mLoadIndex);
                return;
            }
            case "imageUrl": {
                instance.tabImageUrl = TypeAdapters.STRING.read(reader);
                return;
            }
            case "redEndTime": {
                instance.mRedEndTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, instance.mRedEndTime);
                return;
            }
            case "mIsFavorite": {
                instance.mIsFavorite = BooleanAdapter.readBoolean(reader, instance.mIsFavorite);
                return;
            }
            case "id": {
                instance.mId = TypeAdapters.STRING.read(reader);
                return;
            }
            case "name": {
                instance.mName = TypeAdapters.STRING.read(reader);
                return;
            }
            case "mHasBigItem": {
                instance.mHasBigItem = BooleanAdapter.readBoolean(reader, instance.mHasBigItem);
                return;
            }
            case "magicFaces": {
                // The whole array is handed to the list adapter, and its result replaces any list
                // already on the model.
                instance.mMagicFaces = this.magicFacesAdapter.read(reader);
                return;
            }
        }

        // skipValue drops the unrecognized value whole, so the next call starts at a name.
        if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(nextName, reader);
        } else {
            reader.skipValue();
        }
    }
}
