/*
 * Converts a tab strategy to and from JSON: a list of tab nodes, a default tab and two corner
 * entrances. The constructor resolves the nested adapters once through Gson and keeps them in
 * final fields. write and parseToBean then reuse those adapters for every object. Writing follows
 * a fixed key order, while reading accepts keys in any order, one per parseToBean call.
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
import app.tabconfig.TopLeftEntrance;

public final class DynamicTabsConfig$TabStrategy$TypeAdapter extends StagTypeAdapter {
    /**
     * Public token that the config adapter passes to gson.getAdapter to reach this adapter through
     * the factory.
     */
    public static final TypeToken<DynamicTabsConfig.TabStrategy> tabStrategyTypeToken = TypeToken.get(DynamicTabsConfig.TabStrategy.class);
    /**
     * List adapter for the tabNodes key. Each element goes through the KCubeTabNode adapter, so
     * each node's required-style rule applies inside the list too.
     */
    public final TypeAdapter<List<KCubeTabNode>> tabNodesAdapter;
    /**
     * One adapter serves both the topLeft and the topRight key, since both hold a TopLeftEntrance.
     */
    public final TypeAdapter<TopLeftEntrance> topEntranceAdapter;

    @Override
    public Object createModel() {
        return new DynamicTabsConfig.TabStrategy();
    }

    public DynamicTabsConfig$TabStrategy$TypeAdapter(Gson gson) {
        // gson.getAdapter goes through the registered factories, so with the factory above
        // installed this yields KCubeTabNode$TypeAdapter. It is raw-typed here and wrapped in a
        // list adapter paired with a ListInstantiator.
        TypeAdapter adapter = gson.getAdapter(KCubeTabNode$TypeAdapter.tabNodeTypeToken);
        this.tabNodesAdapter = new KnownTypeAdapters.ListTypeAdapter(adapter, new KnownTypeAdapters.ListInstantiator());
        this.topEntranceAdapter = gson.getAdapter(TopLeftEntrance$TypeAdapter.topLeftEntranceTypeToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        DynamicTabsConfig.TabStrategy tabStrategy = (DynamicTabsConfig.TabStrategy) obj;
        if (tabStrategy == null) {
            jsonWriter.nullValue();
            return;
        }
        // Null members are written as JSON null, and JsonWriter omits them along with their key
        // when serializeNulls is off.
        jsonWriter.beginObject();
        jsonWriter.name("tabNodes");
        List<KCubeTabNode> tabNodes = tabStrategy.mTabNodes;
        if (tabNodes != null) {
            this.tabNodesAdapter.write(jsonWriter, tabNodes);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("defaultSelectTab");
        String defaultSelectTab = tabStrategy.mDefaultSelectTab;
        if (defaultSelectTab != null) {
            TypeAdapters.STRING.write(jsonWriter, defaultSelectTab);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("topLeft");
        TopLeftEntrance topLeft = tabStrategy.mTopLeft;
        if (topLeft != null) {
            this.topEntranceAdapter.write(jsonWriter, topLeft);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("topRight");
        TopLeftEntrance topRight = tabStrategy.mTopRight;
        if (topRight != null) {
            this.topEntranceAdapter.write(jsonWriter, topRight);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        DynamicTabsConfig.TabStrategy tabStrategy = (DynamicTabsConfig.TabStrategy) obj;
        String fieldName = jsonReader.nextName();
        // An intercepted name is left to the handler, value included. Any other unknown name goes
        // to the handler or is skipped, which keeps the reader positioned on the next name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "topLeft":
                    tabStrategy.mTopLeft = this.topEntranceAdapter.read(jsonReader);
                    break;
                case "topRight":
                    tabStrategy.mTopRight = this.topEntranceAdapter.read(jsonReader);
                    break;
                case "tabNodes":
                    tabStrategy.mTabNodes = this.tabNodesAdapter.read(jsonReader);
                    break;
                case "defaultSelectTab":
                    tabStrategy.mDefaultSelectTab = TypeAdapters.STRING.read(jsonReader);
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
