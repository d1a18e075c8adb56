/*
 * Converts SearchKeyword to and from JSON with three keys: keyword and queryType as strings and
 * status as an int. Its public type token lets SearchKeywordResponse$TypeAdapter ask Gson for the
 * keyword adapter, which Bean$Stagfactory answers with an instance of this class when that factory
 * is registered. The Gson argument itself is not used.
 */
package com.velbeno.gifshow.model.searchmodel;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import app.search.model.SearchKeyword;

public final class SearchKeyword$TypeAdapter extends StagTypeAdapter {
    /**
     * Built once at class load and shared. This token is kept in a field because another adapter
     * looks it up.
     */
    public static final TypeToken<SearchKeyword> keywordTypeToken = TypeToken.get(SearchKeyword.class);

    @Override
    public Object createModel() {
        return new SearchKeyword();
    }

    public SearchKeyword$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        SearchKeyword modelType = (SearchKeyword) model;
        // A null keyword is written as JSON null, not as an empty object.
        if (modelType == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("keyword");
        String locationName = modelType.mKeyword;
        if (locationName != null) {
            TypeAdapters.STRING.write(jsonWriter, locationName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("queryType");
        String str = modelType.mQueryType;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("status");
        // status is a primitive int, so it is written even when never set, as 0.
        jsonWriter.value(modelType.mStatus);
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        SearchKeyword modelType = (SearchKeyword) model;
        String peekedString = jsonReader2.nextName();
        // If a handler intercepts the name, it has consumed the value and the keyword is left
        // unchanged.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(peekedString, jsonReader2)) {
            Objects.requireNonNull(peekedString);
            switch (peekedString) {
                case "queryType":
                    modelType.mQueryType = TypeAdapters.STRING.read(jsonReader2);
                    break;
                case "status":
                    // The current status is passed as the fallback that the primitive reader may
                    // return.
                    modelType.mStatus = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, modelType.mStatus);
                    break;
                case "keyword":
                    modelType.mKeyword = TypeAdapters.STRING.read(jsonReader2);
                    break;
                // Any other key goes to the handler when there is one, otherwise to
                // jsonReader2.skipValue().
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(peekedString, jsonReader2);
                    } else {
                        jsonReader2.skipValue();
                    }
                    break;
            }
        }
    }
}
