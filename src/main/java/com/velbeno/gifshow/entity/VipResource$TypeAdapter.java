/*
 * Stag adapter mapping VipResource to a JSON object with the single long key "vip_resource_id".
 * write always emits that key, even when the id is 0. parseToBean handles one field name per call:
 * it fills mResourceId for that key and passes every other name to the unknown-field handler or
 * skips its value.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class VipResource$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<VipResource> TYPE_TOKEN = TypeToken.get(VipResource.class);

    public Object createModel() {
        return new VipResource();
    }

    public VipResource$TypeAdapter(Gson gson) {
    }

    public void write(JsonWriter writer, Object obj) throws IOException {
        VipResource vipResource = (VipResource) obj;
        if (vipResource == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("vip_resource_id");
        writer.value(vipResource.mResourceId);
        writer.endObject();
    }

    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        VipResource vipResource = (VipResource) obj;
        String nextFieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextFieldName, reader)) {
            // Matching is an exact, case-sensitive equals; the early return keeps a matched value
            // from also reaching the unknown-field path.
            if (nextFieldName.equals("vip_resource_id")) {
                vipResource.mResourceId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, vipResource.mResourceId);
                return;
            }
            if (unknownFieldHandler != null) {
                unknownFieldHandler.handleUnknownField(nextFieldName, reader);
            } else {
                reader.skipValue();
            }
        }
    }
}
