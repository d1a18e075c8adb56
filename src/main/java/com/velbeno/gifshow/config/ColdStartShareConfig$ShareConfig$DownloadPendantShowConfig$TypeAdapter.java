/*
 * Converts DownloadPendantShowConfig to and from JSON with three keys: a double progress
 * threshold, an int appear-time threshold and a string array of effect channels. parseToBean
 * handles one name/value pair per call, first mapping the name to a small code and then reading by
 * code. write emits every key, with the array written as null when it is absent. The ShareConfig
 * adapter resolves this type through the static token and uses it for "downloadPendantShowConfig".
 */
package com.velbeno.gifshow.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.DownloadPendantShowConfig;

import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ColdStartShareConfig$ShareConfig$DownloadPendantShowConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Read by the ShareConfig adapter's constructor, which passes it to gson.getAdapter.
     */
    public static final TypeToken<DownloadPendantShowConfig> downloadPendantShowConfigTypeToken = TypeToken.get(DownloadPendantShowConfig.class);

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new DownloadPendantShowConfig();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        DownloadPendantShowConfig downloadPendantShowConfig = (DownloadPendantShowConfig) obj;
        String fieldName = jsonReader2.nextName();
        // If the handler claims the field by returning true, nothing more is read here.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            return;
        }
        Objects.requireNonNull(fieldName);
        // 65535 matches no case in the first switch, so an unrecognised name keeps it and falls to
        // default in the second one. For example, "effectChannel" sets c to 1 and is read as a
        // string array, while "foo" stays at 65535 and is skipped or passed to the handler.
        char c = 65535;
        switch (fieldName) {
            case "progressPercentThreshold":
                c = 0;
                break;
            case "effectChannel":
                c = 1;
                break;
            case "appearTimeThreshold":
                c = 2;
                break;
        }
        switch (c) {
            case 0:
                // The current threshold is passed along with the reader, and the result replaces
                // the field.
                downloadPendantShowConfig.mProgressPercentThreshold = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(jsonReader2, downloadPendantShowConfig.mProgressPercentThreshold);
                return;
            case 1:
                // A new array adapter is built on every call; its element adapter reads each entry
                // as a string, and the result is cast to String[].
                downloadPendantShowConfig.mEffectChannel = (String[]) new KnownTypeAdapters.ArrayTypeAdapter<>(TypeAdapters.STRING, new DownloadPendantShowConfigArrayAdapterAlt(this)).read(jsonReader2);
                return;
            case 2:
                downloadPendantShowConfig.mAppearTimeThreshold = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, downloadPendantShowConfig.mAppearTimeThreshold);
                return;
            default:
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                    return;
                } else {
                    // Skipping the unknown value keeps the reader positioned at the next name.
                    jsonReader2.skipValue();
                    return;
                }
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        DownloadPendantShowConfig downloadPendantShowConfig = (DownloadPendantShowConfig) obj;
        if (downloadPendantShowConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        // Key order here differs from the order in the read switch; parsing dispatches by name, so
        // the order does not matter when the JSON is read back.
        jsonWriter.beginObject();
        jsonWriter.name("appearTimeThreshold");
        // The primitive fields are written even when they are zero, so "appearTimeThreshold" and
        // "progressPercentThreshold" always appear.
        jsonWriter.value(downloadPendantShowConfig.mAppearTimeThreshold);
        jsonWriter.name("progressPercentThreshold");
        jsonWriter.value(downloadPendantShowConfig.mProgressPercentThreshold);
        jsonWriter.name("effectChannel");
        // A missing array becomes "effectChannel": null rather than an omitted key.
        if (downloadPendantShowConfig.mEffectChannel != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(TypeAdapters.STRING, new DownloadPendantShowConfigArrayAdapter(this)).write(jsonWriter, downloadPendantShowConfig.mEffectChannel);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    public ColdStartShareConfig$ShareConfig$DownloadPendantShowConfig$TypeAdapter(Gson gson) {
    }
}
