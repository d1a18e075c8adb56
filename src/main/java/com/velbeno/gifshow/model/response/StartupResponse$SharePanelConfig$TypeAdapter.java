/*
 * Converts the SharePanelConfig model to and from a JSON object with one known key,
 * "sharePhotoPanelConfig". The value of that key is handled by the adapter Gson supplies for
 * SharePhotoPanelConfig. parseToBean handles one name/value pair per call, write always emits the
 * single key, and createModel gives an empty instance to fill. StartupResponse$TypeAdapter passes
 * the static token to gson.getAdapter for its share panel field.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

public final class StartupResponse$SharePanelConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<ResourceReceivedComparator.SharePanelConfig> panelConfigToken = TypeToken.get(ResourceReceivedComparator.SharePanelConfig.class);
    /**
     * This adapter is looked up once in the constructor, so the nested value is read and written
     * by whatever Gson has registered for SharePhotoPanelConfig.
     */
    public final TypeAdapter<ResourceReceivedComparator.SharePhotoPanelConfig> photoPanelConfigAdapter;

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object sharePanelConfig, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ResourceReceivedComparator.SharePanelConfig sharePanelConfig2 = (ResourceReceivedComparator.SharePanelConfig) sharePanelConfig;
        String name = jsonReader2.nextName();
        // An unknown-field handler sees each name first and may consume it, even
        // "sharePhotoPanelConfig".
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
            Objects.requireNonNull(name);
            if (!name.equals("sharePhotoPanelConfig")) {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, jsonReader2);
                } else {
                    // Skipping is needed so that an unrecognised value is consumed and the reader
                    // can reach the next name.
                    jsonReader2.skipValue();
                }
            } else {
                // If the nested object fails to parse, the error is passed on to the caller.
                try {
                    sharePanelConfig2.mSharePhotoPanelConfig = this.photoPanelConfigAdapter.read(jsonReader2);
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ResourceReceivedComparator.SharePanelConfig();
    }

    public StartupResponse$SharePanelConfig$TypeAdapter(Gson gson) {
        this.photoPanelConfigAdapter = gson.getAdapter(TypeToken.get(ResourceReceivedComparator.SharePhotoPanelConfig.class));
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object sharePanelConfig) throws IOException {
        ResourceReceivedComparator.SharePanelConfig sharePanelConfig2 = (ResourceReceivedComparator.SharePanelConfig) sharePanelConfig;
        // A null model is written as JSON null and no object is opened.
        if (sharePanelConfig2 == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("sharePhotoPanelConfig");
        ResourceReceivedComparator.SharePhotoPanelConfig sharePhotoPanelConfig = sharePanelConfig2.mSharePhotoPanelConfig;
        // A missing nested config is written as null, so the key appears in every non-null output.
        if (sharePhotoPanelConfig != null) {
            this.photoPanelConfigAdapter.write(jsonWriter, sharePhotoPanelConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
