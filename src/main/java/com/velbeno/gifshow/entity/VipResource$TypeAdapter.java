package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import hd.JsonReader2;
import hd.JsonWriter;

/**
 * Only "vip_resource_id" is mapped, and it is always written, so 0 is emitted for an object never
 * given an id.
 */
public final class VipResource$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<VipResource> TYPE_TOKEN = TypeToken.get(VipResource.class);

    public Object createModel() {
        return new VipResource();
    }

    public VipResource$TypeAdapter(Gson gson) {
    }

    public void write(JsonWriter writer, Object obj) {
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

    public void parseToBean(JsonReader2 reader, Object obj, StagTypeAdapter.b_2 unknownFieldHandler) {
        VipResource vipResource = (VipResource) obj;
        String nextFieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.b(nextFieldName, reader)) {
            // Plain equals is enough for one key, and the return keeps a matched value from also
            // going down the unknown-name path.
            if (nextFieldName.equals("vip_resource_id")) {
                vipResource.mResourceId = KnownTypeAdapters.l_2.a(reader, vipResource.mResourceId);
                return;
            }
            if (unknownFieldHandler != null) {
                unknownFieldHandler.a(nextFieldName, reader);
            } else {
                reader.skipValue();
            }
        }
    }
}
