/*
 * Converts MomentSimpleInfo, a page of moment cards, to and from JSON. The constructor asks Gson
 * for the card adapter and wraps it in a list adapter, which write and parseToBean both reuse for
 * the moments key. The other keys, result, count and pcursor, use built-in int and string
 * handling. Names are matched one at a time in parseToBean, so key order in the JSON does not
 * matter.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;
import java.util.List;

public final class MomentSimpleInfo$TypeAdapter extends StagTypeAdapter<MomentSimpleInfo> {
    static {
        TypeToken.get(MomentSimpleInfo.class);
    }


    /**
     * Reads and writes the whole moments array and hands each element to the card adapter.
     */
    public final TypeAdapter<List<MomentSimpleInfo.MomentCardInfo>> momentsAdapter;

    public MomentSimpleInfo$TypeAdapter(Gson gson) {
        // Looked up through Gson so that the adapter registered for the card token is used; the
        // lookup runs once per instance of this adapter.
        TypeAdapter<MomentSimpleInfo.MomentCardInfo> MomentCardInfoTypeAdapter = gson.getAdapter(MomentSimpleInfo$MomentCardInfo$TypeAdapter.TYPE_TOKEN);
        // ListInstantiator supplies the list that the elements read are collected into.
        this.momentsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(MomentCardInfoTypeAdapter, new KnownTypeAdapters.ListInstantiator<>());
    }
    @Override
    public MomentSimpleInfo createModel() {
        return new MomentSimpleInfo();
    }
    @Override
    public void write(JsonWriter jsonWriter, MomentSimpleInfo src) throws IOException {
        if (src == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("result");
        jsonWriter.value(src.mResult);
        jsonWriter.name("count");
        jsonWriter.value(src.mCount);
        jsonWriter.name("pcursor");
        String str = src.mPcursor;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("moments");
        List<MomentSimpleInfo.MomentCardInfo> list = src.mMoments;
        // A null list is written as JSON null instead of being passed to the list adapter.
        if (list != null) {
            this.momentsAdapter.write(jsonWriter, list);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, MomentSimpleInfo object, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        String fieldName = jsonReader.nextName();
        if (handler == null || !handler.interceptField(fieldName, jsonReader)) {
            switch (fieldName) {
                case "result":
                    // result and count are primitives, and the existing value is passed along, 0
                    // on a freshly created model.
                    object.mResult = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, object.mResult);
                    return;
                case "pcursor":
                    object.mPcursor = TypeAdapters.STRING.read(jsonReader);
                    return;
                case "count":
                    object.mCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, object.mCount);
                    return;
                case "moments":
                    // The whole array is consumed in one call and replaces any list already on the
                    // model.
                    object.mMoments = this.momentsAdapter.read(jsonReader);
                    return;
                default:
                    if (handler != null) {
                        handler.handleUnknownField(fieldName, jsonReader);
                        return;
                    }
                    jsonReader.skipValue();
                    return;
            }
        }
    }
}
