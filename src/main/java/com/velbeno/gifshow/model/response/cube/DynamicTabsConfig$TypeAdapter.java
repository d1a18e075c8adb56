/*
 * Converts the top-level tab configuration to and from JSON: a flat tab list, two strategies under
 * loginStrategy and unloginStrategy, and a string under clientExt. It composes the node-list and
 * strategy adapters resolved in the constructor. One call to write or read therefore walks the
 * entire tree, down to each node's style and bubble.
 */
package com.velbeno.gifshow.model.response.cube;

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

import app.tabconfig.KCubeTabNode;

public final class DynamicTabsConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Built the same way as a strategy's tabNodes adapter, but read and written under the key
     * tabs.
     */
    public final TypeAdapter<List<KCubeTabNode>> tabsAdapter;
    /**
     * Shared by loginStrategy and unloginStrategy; Gson hands back the strategy adapter created by
     * the factory.
     */
    public final TypeAdapter<DynamicTabsConfig.TabStrategy> tabStrategyAdapter;

    static {
        TypeToken.get(DynamicTabsConfig.class);
    }

    @Override
    public Object createModel() {
        return new DynamicTabsConfig();
    }

    public DynamicTabsConfig$TypeAdapter(Gson gson) {
        TypeAdapter adapter = gson.getAdapter(KCubeTabNode$TypeAdapter.tabNodeTypeToken);
        this.tabsAdapter = new KnownTypeAdapters.ListTypeAdapter(adapter, new KnownTypeAdapters.ListInstantiator());
        // Resolving this adapter also builds the strategy adapter's own node and entrance
        // adapters. Gson caches adapters by type token, so the KCubeTabNode adapter is normally
        // shared rather than built twice.
        this.tabStrategyAdapter = gson.getAdapter(DynamicTabsConfig$TabStrategy$TypeAdapter.tabStrategyTypeToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        DynamicTabsConfig dynamicTabsConfig = (DynamicTabsConfig) obj;
        if (dynamicTabsConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("tabs");
        List<KCubeTabNode> tabs = dynamicTabsConfig.tabs;
        if (tabs != null) {
            this.tabsAdapter.write(jsonWriter, tabs);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("loginStrategy");
        DynamicTabsConfig.TabStrategy loginStrategy = dynamicTabsConfig.mLoginStrategy;
        if (loginStrategy != null) {
            this.tabStrategyAdapter.write(jsonWriter, loginStrategy);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("unloginStrategy");
        DynamicTabsConfig.TabStrategy unloginStrategy = dynamicTabsConfig.mUnloginStrategy;
        if (unloginStrategy != null) {
            this.tabStrategyAdapter.write(jsonWriter, unloginStrategy);
        } else {
            jsonWriter.nullValue();
        }
        // The JSON key clientExt maps to the field mParams, so a rename must change this pair and
        // the matching case in parseToBean together.
        jsonWriter.name("clientExt");
        String params = dynamicTabsConfig.mParams;
        if (params != null) {
            TypeAdapters.STRING.write(jsonWriter, params);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        DynamicTabsConfig dynamicTabsConfig = (DynamicTabsConfig) obj;
        String fieldName = jsonReader.nextName();
        // Keys can arrive in any order because each call handles one name. An intercepted name is
        // left to the handler, and unknown names are handed to it or skipped.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "clientExt":
                    dynamicTabsConfig.mParams = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "tabs":
                    dynamicTabsConfig.tabs = this.tabsAdapter.read(jsonReader);
                    break;
                case "loginStrategy":
                    dynamicTabsConfig.mLoginStrategy = this.tabStrategyAdapter.read(jsonReader);
                    break;
                case "unloginStrategy":
                    dynamicTabsConfig.mUnloginStrategy = this.tabStrategyAdapter.read(jsonReader);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
