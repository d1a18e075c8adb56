/*
 * Maps OverseaPrivateSettings to and from a JSON object with three boolean keys, using one
 * StringBooleanTypeAdapter per field. createModel supplies the empty object that parseToBean
 * fills. parseToBean handles a single property per call, giving the unknown-field handler the
 * first chance at every key. write always emits all three keys, so its output parses back into the
 * same three fields.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.adapters.StringBooleanTypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class OverseaPrivateSettings$TypeAdapter extends StagTypeAdapter {
    public static final com.google.gson.reflect.TypeToken<com.velbeno.gifshow.entity.OverseaPrivateSettings> TYPE_TOKEN = com.google.gson.reflect.TypeToken.get(com.velbeno.gifshow.entity.OverseaPrivateSettings.class);

    public final com.google.gson.TypeAdapter<java.lang.Boolean> mProfileLikeFeedShowAdapter;

    public final com.google.gson.TypeAdapter<java.lang.Boolean> mAllowOthersDownloadAdapter;

    public final com.google.gson.TypeAdapter<java.lang.Boolean> mDisablePreUploadAdapter;

    /**
     * Each field gets its own StringBooleanTypeAdapter instance, built here without reference to
     * the Gson passed in.
     */
    public OverseaPrivateSettings$TypeAdapter(com.google.gson.Gson gson) {
        // Not wrapped nullSafe: the adapter itself reads a JSON null as false.
        this.mProfileLikeFeedShowAdapter = new StringBooleanTypeAdapter();
        this.mAllowOthersDownloadAdapter = new StringBooleanTypeAdapter();
        this.mDisablePreUploadAdapter = new StringBooleanTypeAdapter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void parseToBean(JsonReader jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        com.velbeno.gifshow.entity.OverseaPrivateSettings typedModel = (com.velbeno.gifshow.entity.OverseaPrivateSettings) model;
        // The reader must be positioned at a property name; each call consumes exactly one name
        // and its value.
        final String key = jsonReader.nextName();
        // The handler sees every key, known ones included; if it intercepts, it must consume the
        // value itself, because this method returns without reading it.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(key, jsonReader)) {
            return;
        }
        // Matching is exact and case-sensitive, so "Like_Feed_Show" falls to the default branch.
        switch (key) {
            case "disable_pre_upload":
                typedModel.mDisablePreUpload = mDisablePreUploadAdapter.read(jsonReader);
                break;
            case "allow_others_download":
                typedModel.isAllowOthersDownload = mAllowOthersDownloadAdapter.read(jsonReader);
                break;
            case "like_feed_show":
                typedModel.mProfileLikeFeedShow = mProfileLikeFeedShowAdapter.read(jsonReader);
                break;
            default:
                // Either branch must move the reader past the value, or the next nextName call
                // would land on a value instead of a name.
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(key, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        com.velbeno.gifshow.entity.OverseaPrivateSettings typedModel = (com.velbeno.gifshow.entity.OverseaPrivateSettings) model;
        // A null model becomes JSON null rather than an empty object.
        if (typedModel == null) {
            jsonWriter.nullValue();
            return;
        }
        // Keys are written in this fixed order whatever order they were read in.
        jsonWriter.beginObject();
        jsonWriter.name("like_feed_show");
        jsonWriter.value(typedModel.mProfileLikeFeedShow);
        jsonWriter.name("allow_others_download");
        jsonWriter.value(typedModel.isAllowOthersDownload);
        jsonWriter.name("disable_pre_upload");
        jsonWriter.value(typedModel.mDisablePreUpload);
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        // Keys missing from the input leave their fields as this constructor sets them.
        return new com.velbeno.gifshow.entity.OverseaPrivateSettings();
    }
}
