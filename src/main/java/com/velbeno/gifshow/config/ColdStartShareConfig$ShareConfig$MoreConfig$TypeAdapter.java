/*
 * Converts MoreChannelShareConfig to and from JSON with an int "recentClickSize" and a string list
 * "morePlatformList". One list adapter is created per instance and shared by parseToBean and
 * write. parseToBean reads one name/value pair per call, and write always emits both keys. The
 * ShareConfig adapter resolves this type through the static token for its "moreChannelShareConfig"
 * key.
 */
package com.velbeno.gifshow.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.MoreChannelShareConfig;

import java.util.List;
import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ColdStartShareConfig$ShareConfig$MoreConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Passed to gson.getAdapter by the ShareConfig adapter's constructor.
     */
    public static final TypeToken<MoreChannelShareConfig> moreConfigTypeToken = TypeToken.get(MoreChannelShareConfig.class);
    /**
     * Created once per adapter instance and reused for every read and write of "morePlatformList";
     * ListInstantiator supplies the list instance, and each element is read and written as a
     * string.
     */
    public final TypeAdapter<List<String>> stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new MoreChannelShareConfig();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        MoreChannelShareConfig moreConfig = (MoreChannelShareConfig) obj;
        String fieldName = jsonReader2.nextName();
        // When the handler returns true it has claimed the field, so this method stops.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            return;
        }
        Objects.requireNonNull(fieldName);
        if (fieldName.equals("morePlatformList")) {
            moreConfig.mMorePlatformList = this.stringListAdapter.read(jsonReader2);
        } else if (!fieldName.equals("recentClickSize")) {
            if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
            } else {
                jsonReader2.skipValue();
            }
        } else {
            // The current mRecentClickSize is passed in together with the reader.
            moreConfig.mRecentClickSize = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, moreConfig.mRecentClickSize);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        MoreChannelShareConfig moreConfig = (MoreChannelShareConfig) obj;
        if (moreConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("recentClickSize");
        // Written even when it is zero, so the key is always present.
        jsonWriter.value(moreConfig.mRecentClickSize);
        jsonWriter.name("morePlatformList");
        // A null list is written as "morePlatformList": null instead of leaving the key out.
        if (moreConfig.mMorePlatformList != null) {
            this.stringListAdapter.write(jsonWriter, moreConfig.mMorePlatformList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    public ColdStartShareConfig$ShareConfig$MoreConfig$TypeAdapter(Gson gson) {
    }
}
