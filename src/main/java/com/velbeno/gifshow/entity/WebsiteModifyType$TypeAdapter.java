/*
 * Stag adapter for WebsiteModifyType: the int modifyType maps to JSON "modifyType" and
 * websiteGuideLineUrl maps to "guideLineUrl", a key that differs from the field name. write always
 * emits both keys and writes JSON null for a missing URL. parseToBean handles one field per call
 * and sends names it does not know to the unknown-field handler or skips them.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class WebsiteModifyType$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<WebsiteModifyType> TYPE_TOKEN = TypeToken.get(WebsiteModifyType.class);

    public Object createModel() {
        return new WebsiteModifyType();
    }

    public WebsiteModifyType$TypeAdapter(Gson gson) {
    }

    public void write(JsonWriter writer, Object obj) throws IOException {
        WebsiteModifyType websiteModifyType = (WebsiteModifyType) obj;
        if (websiteModifyType == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("modifyType");
        writer.value(websiteModifyType.modifyType);
        writer.name("guideLineUrl");
        String str = websiteModifyType.websiteGuideLineUrl;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        WebsiteModifyType websiteModifyType = (WebsiteModifyType) obj;
        String nextFieldName = reader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextFieldName, reader)) {
            // The negated checks test "guideLineUrl" first, then "modifyType"; a name matching
            // neither falls to the innermost branch, which still consumes its value.
            if (!nextFieldName.equals("guideLineUrl")) {
                if (!nextFieldName.equals("modifyType")) {
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextFieldName, reader);
                    } else {
                        reader.skipValue();
                    }
                } else {
                    // modifyType is read as a primitive int, with its current value passed to the
                    // reader.
                    websiteModifyType.modifyType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, websiteModifyType.modifyType);
                }
            } else {
                websiteModifyType.websiteGuideLineUrl = TypeAdapters.STRING.read(reader);
            }
        }
    }
}
