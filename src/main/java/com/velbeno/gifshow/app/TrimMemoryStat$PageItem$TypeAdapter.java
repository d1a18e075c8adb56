/*
 * Streams TrimMemoryStat.PageItem to and from JSON without reflection, using the same keys as the
 * @SerializedName values on the class. write emits every field in a fixed order, and parseToBean
 * fills an object created by createModel, one name and value per call.
 */
package com.velbeno.gifshow.app;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.util7.BooleanAdapter;

public final class TrimMemoryStat$PageItem$TypeAdapter extends StagTypeAdapter {
    /**
     * TrimMemoryStat$TypeAdapter uses this token to ask Gson for the PageItem element adapter of
     * its pages list.
     */
    public static final TypeToken<TrimMemoryStat.PageItem> PAGE_ITEM_TYPE;
    static {
        PAGE_ITEM_TYPE = TypeToken.get(TrimMemoryStat.PageItem.class);
    }
    
    @Override
    public Object createModel() {
        return new TrimMemoryStat.PageItem();
    }
    
    public TrimMemoryStat$PageItem$TypeAdapter(Gson gson) {
        super();
    }
    
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        final TrimMemoryStat.PageItem pageItem = (TrimMemoryStat.PageItem) object;
        // A null item becomes a JSON null instead of an object.
        if(pageItem == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("activityName");
            // Null strings are written as explicit nulls rather than omitted, so every key is
            // always present in the output.
            if(pageItem.activityName != null) {
                TypeAdapters.STRING.write(jsonWriter, pageItem.activityName);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("page");
            // page is a primitive, so it is always written, with 0 for activities that are not a
            // BaseActivity.
            jsonWriter.value(pageItem.page);
            jsonWriter.name("page2");
            if(pageItem.page2 != null) {
                TypeAdapters.STRING.write(jsonWriter, pageItem.page2);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("url");
            if(pageItem.url != null) {
                TypeAdapters.STRING.write(jsonWriter, pageItem.url);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("inWhiteList");
            jsonWriter.value(pageItem.inWhiteList);
            jsonWriter.endObject();
        }
    }
    
    @Override
    public void parseToBean(JsonReader jsonReader, Object object, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        final TrimMemoryStat.PageItem pageItem = (TrimMemoryStat.PageItem) object;
        // Only one name is consumed here; the value after it must also be consumed in every
        // branch, or the reader would be left on a value when the next name is expected.
        final String fieldName = jsonReader.nextName();
        // The handler may consume the field itself; otherwise map the known keys.
        if(unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
            switch(fieldName) {
            case "url":
                pageItem.url = TypeAdapters.STRING.read(jsonReader);
                break;
            case "page":
                // Keys may arrive in any order, since each case only sets its own field.
                pageItem.page = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, pageItem.page);
                break;
            case "page2":
                pageItem.page2 = TypeAdapters.STRING.read(jsonReader);
                break;
            case "inWhiteList":
                pageItem.inWhiteList = BooleanAdapter.readBoolean(jsonReader, pageItem.inWhiteList);
                break;
            case "activityName":
                pageItem.activityName = TypeAdapters.STRING.read(jsonReader);
                break;
            // Unrecognised keys go to the handler if one is given; otherwise their value,
            // including any nested object or array, is skipped so parsing can continue.
            default:
                if(unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    break;
                }
                jsonReader.skipValue();
                break;
            }
        }
    }
}
