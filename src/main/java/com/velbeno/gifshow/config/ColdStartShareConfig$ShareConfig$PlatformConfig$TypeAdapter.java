/*
 * Converts AutoPlatformConfig to and from a JSON object with four string keys: platformName,
 * displayName, iconUrl and packageName. parseToBean maps the incoming name to a code from 0 to 3
 * and stores the string value in the matching field. Unknown names go to the handler or are
 * skipped. write emits all four keys and writes null for unset strings. The ShareConfig adapter
 * resolves this type through the static token for its "autoPlatformConfig" key.
 */
package com.velbeno.gifshow.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.AutoPlatformConfig;

import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ColdStartShareConfig$ShareConfig$PlatformConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Passed to gson.getAdapter by the ShareConfig adapter's constructor.
     */
    public static final TypeToken<AutoPlatformConfig> platformConfigTypeToken = TypeToken.get(AutoPlatformConfig.class);

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new AutoPlatformConfig();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        AutoPlatformConfig platformConfig = (AutoPlatformConfig) obj;
        String fieldName = jsonReader2.nextName();
        // A true result means the handler has claimed the field, so nothing more is read here.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            return;
        }
        Objects.requireNonNull(fieldName);
        // 65535 matches none of the four cases, so an unrecognised name keeps it. For example,
        // "iconUrl" sets 2 and fills mIconUrl, while "color" stays at 65535.
        char c = 65535;
        switch (fieldName) {
            case "platformName":
                c = 0;
                break;
            case "displayName":
                c = 1;
                break;
            case "iconUrl":
                c = 2;
                break;
            case "packageName":
                c = 3;
                break;
        }
        if (c == 0) {
            platformConfig.mPlatformName = TypeAdapters.STRING.read(jsonReader2);
        } else if (c == 1) {
            platformConfig.mDisplayName = TypeAdapters.STRING.read(jsonReader2);
        } else if (c == 2) {
            platformConfig.mIconUrl = TypeAdapters.STRING.read(jsonReader2);
        } else if (c != 3) {
            if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
            } else {
                // Skipping the value leaves the reader at the next name when no handler is
                // supplied.
                jsonReader2.skipValue();
            }
        } else {
            platformConfig.mPackageName = TypeAdapters.STRING.read(jsonReader2);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        AutoPlatformConfig platformConfig = (AutoPlatformConfig) obj;
        if (platformConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        // Keys are written as platformName, packageName, iconUrl, displayName, and each null
        // string becomes an explicit JSON null. Every key that is written has a matching case in
        // parseToBean.
        jsonWriter.beginObject();
        jsonWriter.name("platformName");
        if (platformConfig.mPlatformName != null) {
            TypeAdapters.STRING.write(jsonWriter, platformConfig.mPlatformName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("packageName");
        if (platformConfig.mPackageName != null) {
            TypeAdapters.STRING.write(jsonWriter, platformConfig.mPackageName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("iconUrl");
        if (platformConfig.mIconUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, platformConfig.mIconUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("displayName");
        if (platformConfig.mDisplayName != null) {
            TypeAdapters.STRING.write(jsonWriter, platformConfig.mDisplayName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    public ColdStartShareConfig$ShareConfig$PlatformConfig$TypeAdapter(Gson gson) {
    }
}
