/*
 * Converts SearchKeywordResponse to and from JSON with two keys: list, an array of SearchKeyword
 * objects, and page, an int. The constructor builds a list adapter once around the adapter Gson
 * returns for SearchKeyword$TypeAdapter.keywordTypeToken, so each element is handled by whatever
 * Gson maps SearchKeyword to.
 */
package com.velbeno.gifshow.model.searchmodel;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;
import java.util.Objects;

import app.search.model.SearchKeyword;

public final class SearchKeywordResponse$TypeAdapter extends StagTypeAdapter {
    /**
     * Shared by write and parseToBean; built once per response adapter.
     */
    public final TypeAdapter<List<SearchKeyword>> keywordListAdapter;

    static {
        TypeToken.get(SearchKeywordResponse.class);
    }

    @Override
    public Object createModel() {
        return new SearchKeywordResponse();
    }

    public SearchKeywordResponse$TypeAdapter(Gson gson) {
        TypeAdapter<SearchKeyword> keywordAdapter = gson.getAdapter(SearchKeyword$TypeAdapter.keywordTypeToken);
        this.keywordListAdapter = new KnownTypeAdapters.ListTypeAdapter(keywordAdapter, new KnownTypeAdapters.ListInstantiator());
    }

    @Override
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        SearchKeywordResponse modelType = (SearchKeywordResponse) model;
        if (modelType == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("list");
        List<SearchKeyword> locationName = modelType.mKeywordLists;
        // A null list goes through nullValue instead of being written as an empty array.
        if (locationName != null) {
            this.keywordListAdapter.write(jsonWriter, locationName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("page");
        // page is a primitive int, so it is written even when unset, as 0.
        jsonWriter.value(modelType.page);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        SearchKeywordResponse modelType = (SearchKeywordResponse) model;
        String peekedString = jsonReader2.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(peekedString, jsonReader2)) {
            Objects.requireNonNull(peekedString);
            // Nested ifs route list, then page, then anything else to the handler or skipValue.
            // This is the same dispatch the sibling adapters do with a switch.
            if (!peekedString.equals("list")) {
                if (!peekedString.equals("page")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(peekedString, jsonReader2);
                    } else {
                        jsonReader2.skipValue();
                    }
                } else {
                    modelType.page = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, modelType.page);
                }
            } else {
                // A list read here replaces any earlier list on the bean rather than being
                // appended to it.
                modelType.mKeywordLists = this.keywordListAdapter.read(jsonReader2);
            }
        }
    }
}
