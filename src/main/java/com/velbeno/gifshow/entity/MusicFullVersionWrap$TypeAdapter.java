/*
 * Converts MusicFullVersionWrap to and from JSON. It nests two sub-objects under the keys music
 * and cutMusic beside the boolean inUse. The constructor fetches both nested adapters from Gson
 * once, and write and parseToBean delegate to them, writing null for a missing object. parseToBean
 * handles one property per call and sends unknown names to the handler, or skips them when there
 * is none.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class MusicFullVersionWrap$TypeAdapter extends StagTypeAdapter<MusicFullVersionWrap> {
    public final static TypeToken<MusicFullVersionWrap> TYPE_TOKEN = TypeToken.get(MusicFullVersionWrap.class);


    /**
     * Adapter for the music key, looked up by the class's plain TypeToken, so Gson picks whatever
     * adapter it has for MusicFullVersion.
     */
    public final TypeAdapter<MusicFullVersion> dataAdapter;
    /**
     * Adapter for the cutMusic key, obtained through the Music adapter's own token.
     */
    public final TypeAdapter<Music> cutMusicAdapter;

    public MusicFullVersionWrap$TypeAdapter(Gson gson) {
        this.dataAdapter = gson.getAdapter(TypeToken.get(MusicFullVersion.class));
        this.cutMusicAdapter = gson.getAdapter(Music$TypeAdapter.TYPE_TOKEN);
    }
    @Override
    public MusicFullVersionWrap createModel() {
        return new MusicFullVersionWrap();
    }
    @Override
    public void write(JsonWriter jsonWriter, MusicFullVersionWrap src) throws IOException {
        if (src == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("music");
        MusicFullVersion musicFullVersion = src.mData;
        if (musicFullVersion != null) {
            this.dataAdapter.write(jsonWriter, musicFullVersion);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("inUse");
        // mInUse is primitive, so it is always written; it is false unless set.
        jsonWriter.value(src.mInUse);
        jsonWriter.name("cutMusic");
        Music music = src.mCutMusic;
        if (music != null) {
            this.cutMusicAdapter.write(jsonWriter, music);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, MusicFullVersionWrap object, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        String fieldName = jsonReader.nextName();
        if (handler == null || !handler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "inUse":
                    // Reads through the project helper and passes the current flag as its second
                    // argument.
                    object.mInUse = app.util7.BooleanAdapter.readBoolean(jsonReader, object.mInUse);
                    return;
                case "music":
                    // Whatever JSON sits under music, null included, goes to the nested adapter
                    // and replaces mData.
                    object.mData = this.dataAdapter.read(jsonReader);
                    return;
                case "cutMusic":
                    object.mCutMusic = this.cutMusicAdapter.read(jsonReader);
                    return;
                default:
                    if (handler != null) {
                        handler.handleUnknownField(fieldName, jsonReader);
                        return;
                    }
                    jsonReader.skipValue();
                    return;
            }
        }
    }
}
